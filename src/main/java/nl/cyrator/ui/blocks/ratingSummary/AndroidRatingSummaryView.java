/*
 * Shows an item's rating summary: a star image over a background bar whose width is the average
 * rating's fraction of the image width, the average as a score out of five, a review count and a
 * details button. Content updates run on the activity's UI thread, so the hosting context must be
 * an Activity. Taps on the stars or the button go to one RatingSummaryClickReceiver, and
 * openDetailPage starts RatingDetailActivity for a result.
 */
package nl.cyrator.ui.blocks.ratingSummary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.Serializable;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.pages.blocks.ratingSummary.RatingSummaryTheming;
import nl.cyrator.logic.pages.blocks.ratingSummary.RatingSummaryView;
import nl.cyrator.logic.pages.blocks.ratingSummary.receivers.RatingSummaryClickReceiver;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.ratingDetail.RatingDetailActivity;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.blocks.ratingSummary.listeners.RatingSummaryClickListener;
import nl.cyrator.ui.logic.images.AndroidImage;
import nl.cyrator.ui.logic.theming.AndroidColor;
import nl.cyrator.ui.logic.theming.AndroidFont;

/**
 * An Android implementation of a RatingSummaryView
 */
public class AndroidRatingSummaryView extends AndroidBlockView implements RatingSummaryView, Serializable
{
    public AndroidRatingSummaryView(Context context)
    {
        super(context);
    }

    public AndroidRatingSummaryView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public AndroidRatingSummaryView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    /**
     * Request code used when opening the detail page
     */
    public static final int REQ_CODE_CHILD = 2;

    /**
     * Sets the star image and button text on the UI thread, then hands the rating numbers to
     * reload, so both paths fill the bar and the texts the same way.
     */
    @Override
    public void showContent(final Image stars, Double avgRating, int numRatings, final String reviewTextSingular, final String reviewTextPlural, final String surveyDetailsText)
    {
        ((Activity) getContext()).runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                ((ImageView) findViewById(R.id.starsImage)).setImageBitmap(((AndroidImage) stars).toBitmap());
                ((TextView) findViewById(R.id.surveydetailsbutton)).setText(surveyDetailsText);
            }
        });

        reload(avgRating, numRatings, reviewTextSingular, reviewTextPlural);

    }

    @Override
    public void applyTheme(RatingSummaryTheming theme)
    {
        // reload sizes this view to the rated fraction of the stars image, so this colour marks
        // the filled part of the stars.
        findViewById(R.id.background).setBackgroundColor(((AndroidColor) theme.getStarsBackgroundColor()).toAndroidColor());
        ((TextView) findViewById(R.id.numRatings)).setTextColor(((AndroidColor) theme.getTextColor()).toAndroidColor());
        ((TextView) findViewById(R.id.averageRating)).setTextColor(((AndroidColor) theme.getTextColor()).toAndroidColor());
        ((TextView) findViewById(R.id.surveydetailsbutton)).setTextColor(((AndroidColor) theme.getButtonTextColor()).toAndroidColor());

        ((TextView) findViewById(R.id.numRatings)).setTypeface(((AndroidFont) theme.getFont()).getFont());
        ((TextView) findViewById(R.id.numRatings)).setTextSize(((AndroidFont) theme.getFont()).getSize());
        ((TextView) findViewById(R.id.averageRating)).setTypeface(((AndroidFont) theme.getFont()).getFont());
        ((TextView) findViewById(R.id.averageRating)).setTextSize(((AndroidFont) theme.getFont()).getSize());
        ((TextView) findViewById(R.id.surveydetailsbutton)).setTypeface(((AndroidFont) theme.getButtonFont()).getFont());
        ((TextView) findViewById(R.id.surveydetailsbutton)).setTextSize(((AndroidFont) theme.getButtonFont()).getSize());
    }

    /**
     * avgRating is read as a fraction from 0 to 1 and must not be null, since it is unboxed for
     * both the bar width and the score.
     */
    @Override
    public void reload(final Double avgRating, final int numRatings, final String reviewTextSingular, final String reviewTextPlural)
    {
        //Change the text and fill the stars
        ((Activity) getContext()).runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                TextView averageRatingText = ((TextView) findViewById(R.id.averageRating));
                TextView numRatingsText = ((TextView) findViewById(R.id.numRatings));
                ImageView starsImage = ((ImageView) findViewById(R.id.starsImage));
                // The bar takes the star image's current width and height; for example, avgRating
                // 0.76 on a 200-pixel-wide image gives a 152-pixel bar.
                View background = findViewById(R.id.background);

                //fill the stars
                background.setLayoutParams(new FrameLayout.LayoutParams((int) ((double) starsImage.getWidth() * avgRating),
                        starsImage.getHeight()));
                // Scales the fraction to a five-point score with one decimal in the default
                // locale, so 0.76 becomes "3.8" and is shown as "3.8 / 5.0".
                String rating = String.format("%.1f", avgRating * 5);

                String ratingsText = rating + " / 5.0";

                //change the text
                if (numRatings == 1) {
                    // Only a count of exactly one takes the singular text; zero and every other
                    // count take the plural.
                    numRatingsText.setText(numRatings + " " + reviewTextSingular);
                } else {
                    numRatingsText.setText(numRatings + " " + reviewTextPlural);
                }

                averageRatingText.setText(ratingsText);
            }
        });
    }

    @Override
    public void openDetailPage(int itemId, boolean isPrivate)
    {
        // The detail activity receives the extras "itemId" and "isPrivate", and REQ_CODE_CHILD
        // lets the hosting activity match the returned result to this request.
        Intent detailPage = new Intent(getContext(), RatingDetailActivity.class);
        detailPage.putExtra("itemId", itemId);
        detailPage.putExtra("isPrivate", isPrivate);
        ((Activity) getContext()).startActivityForResult(detailPage, REQ_CODE_CHILD);
        ((Activity) getContext()).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void setPrivate(boolean isPrivate)
    {
        // Only hides the count; passing false leaves its visibility as it was.
        if(isPrivate)
        {
            findViewById(R.id.numRatings).setVisibility(View.GONE);
        }
    }

    @Override
    public void listenForClick(RatingSummaryClickReceiver receiver)
    {
        // One listener serves both the details button and the stars image, so a tap on either
        // reaches the receiver the same way.
        RatingSummaryClickListener listener = new RatingSummaryClickListener(receiver);

        TextView surveyDetailsButton = (TextView) findViewById(R.id.surveydetailsbutton);
        ImageView stars = (ImageView) findViewById(R.id.starsImage);

        surveyDetailsButton.setOnClickListener(listener);
        stars.setOnClickListener(listener);
    }
}
