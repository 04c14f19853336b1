/*
 * Lets the user pick a star rating, type a remark and submit it, while all decisions are made by a
 * RatingDetailScreen created for this activity. The activity is that screen's command factory: the
 * screen pushes texts, theme, star images and load states back through the overridden methods.
 * Taps are only forwarded to the screen, and the activity draws only what it is told.
 */
package nl.cyrator.ui.activities.ratingDetail;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.screens.ratingDetail.InvitadoRatingDetailCommandFactory;
import nl.cyrator.logic.screens.ratingDetail.RatingDetailScreen;
import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.InvitadoFont;
import nl.cyrator.ui.R;
import nl.cyrator.ui.logic.images.AndroidImage;
import nl.cyrator.ui.logic.theming.AndroidColor;
import nl.cyrator.ui.logic.theming.AndroidFont;

/**
 * Rates the item in the "itemId" extra with 1 to 5 stars and a remark. Results from the posting
 * thread are shown on the UI thread; success shows a toast and finishes the activity.
 */
public class RatingDetailActivity extends Activity implements InvitadoRatingDetailCommandFactory {

    /**
     * Order matters here: index i is the star worth i + 1, both in the click handlers and when the
     * rating is drawn.
     */
    private static final int[] STARS = {R.id.rating_star_1, R.id.rating_star_2, R.id.rating_star_3, R.id.rating_star_4, R.id.rating_star_5};

    private RatingDetailScreen screen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rating_detail);

        screen = InvitadoApplication.getInstance().createRatingDetailScreen(this);
        for (int i = 0; i < STARS.length; i++) {
            // Copied into a final local so each listener keeps its own value; for example, the
            // third star sends 3.
            final int stars = i + 1;
            findViewById(STARS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    screen.starClicked(stars);
                }
            });
        }
        findViewById(R.id.rating_place).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The remark is read when the button is tapped, not while typing. An empty field
                // sends an empty string.
                screen.placeRating(((EditText) findViewById(R.id.rating_remark)).getText().toString());
            }
        });
        findViewById(R.id.rating_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Called last, after the layout and listeners exist, so any texts, theme or stars the
        // screen pushes find their views. A missing extra gives item id 0.
        screen.onCreate(getIntent().getIntExtra("itemId", 0));
    }

    @Override
    public void showTexts(String title, String placeholder, String place, String cancel) {
        ((TextView) findViewById(R.id.rating_title)).setText(title);
        ((EditText) findViewById(R.id.rating_remark)).setHint(placeholder);
        ((TextView) findViewById(R.id.rating_place)).setText(place);
        ((TextView) findViewById(R.id.rating_cancel)).setText(cancel);
    }

    @Override
    public void applyTheme(InvitadoColor background, InvitadoColor topBar, InvitadoColor topBarText, InvitadoFont topBarFont, InvitadoColor button, InvitadoColor buttonText) {
        findViewById(R.id.rating_container).setBackgroundColor(((AndroidColor) background).toAndroidColor());
        findViewById(R.id.rating_top_bar).setBackgroundColor(((AndroidColor) topBar).toAndroidColor());
        TextView title = (TextView) findViewById(R.id.rating_title);
        title.setTextColor(((AndroidColor) topBarText).toAndroidColor());
        title.setTypeface(((AndroidFont) topBarFont).getFont());
        title.setTextSize(((AndroidFont) topBarFont).getSize());
        ((TextView) findViewById(R.id.rating_cancel)).setTextColor(((AndroidColor) topBarText).toAndroidColor());
        TextView place = (TextView) findViewById(R.id.rating_place);
        place.setBackgroundColor(((AndroidColor) button).toAndroidColor());
        place.setTextColor(((AndroidColor) buttonText).toAndroidColor());
    }

    /**
     * Unlike the loading and result methods, this touches views directly, so it must be called on
     * the UI thread. For rating 3, stars 0 to 2 get the full image and are selected, and stars 3
     * and 4 get the empty one. A rating of 0 empties all five.
     */
    @Override
    public void showStars(Image full, Image empty, int rating) {
        for (int i = 0; i < STARS.length; i++) {
            ((ImageView) findViewById(STARS[i])).setImageBitmap(((AndroidImage) (i < rating ? full : empty)).toBitmap());
            findViewById(STARS[i]).setSelected(i < rating);
        }
    }

    @Override
    public void showLoading() {
        // Posted to the UI thread because the screen may call it from the thread that posts the
        // rating. Disabling the place button blocks a second submit while loading.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.rating_place).setEnabled(false);
                findViewById(R.id.rating_loading).setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void showSuccess(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A toast is not tied to the activity's window, so it keeps showing after finish()
                // closes the screen.
                Toast.makeText(RatingDetailActivity.this, message, Toast.LENGTH_LONG).show();
                finish();
            }
        });
    }

    @Override
    public void showError(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Re-enables the place button and hides the spinner so the user can retry after
                // dismissing the dialog.
                findViewById(R.id.rating_place).setEnabled(true);
                findViewById(R.id.rating_loading).setVisibility(View.GONE);
                new AlertDialog.Builder(RatingDetailActivity.this)
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
            }
        });
    }
}
