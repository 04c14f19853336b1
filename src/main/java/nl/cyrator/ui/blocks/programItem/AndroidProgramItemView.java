/*
 * Fills and themes a program item row. showContent sends each optional field through showText or
 * showIcon, which set content and visibility together, while the title and start time are always
 * shown. applyTheme styles both subtitle lines the same way and uses the time colour for start,
 * end and the arrow. The subscription marker and the arrow are only ever made visible here, never
 * hidden again.
 */
package nl.cyrator.ui.blocks.programItem;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.pages.blocks.programItem.ProgramItemTheming;
import nl.cyrator.logic.pages.blocks.programItem.ProgramItemView;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.logic.images.AndroidImage;
import nl.cyrator.ui.logic.theming.AndroidColor;
import nl.cyrator.ui.logic.theming.AndroidFont;

/**
 * Program item row. Empty subtitles, an empty end time and missing icons are hidden.
 */
public class AndroidProgramItemView extends AndroidBlockView implements ProgramItemView
{
    public AndroidProgramItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public void showContent(String title, String subTitle, String subsubTitle, Image subsubTitleIcon,
                            Image subsubTitleContactIcon, String start, String end)
    {
        ((TextView) findViewById(R.id.programItemTitle)).setText(title);
        showText(R.id.programItemSubTitle, subTitle);
        showText(R.id.programItemSubsubTitle, subsubTitle);
        showIcon(R.id.programItemIcon, subsubTitleIcon);
        showIcon(R.id.programItemContactIcon, subsubTitleContactIcon);
        ((TextView) findViewById(R.id.programItemStart)).setText(start);
        showText(R.id.programItemEnd, end);
    }

    /**
     * Sets the text and hides the view when the text is null or empty, so an end time of "" takes
     * no space at all. A string such as " " is not empty, so it stays visible.
     */
    private void showText(int id, String text)
    {
        TextView view = (TextView) findViewById(id);
        view.setText(text);
        view.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * A null icon, or one whose bitmap comes back null, clears the image and hides the view.
     * Otherwise the bitmap is shown and the view made visible, which also undoes an earlier hide.
     */
    private void showIcon(int id, Image icon)
    {
        ImageView view = (ImageView) findViewById(id);
        Bitmap bitmap = icon == null ? null : ((AndroidImage) icon).toBitmap();
        view.setImageBitmap(bitmap);
        view.setVisibility(bitmap == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public void applyTheme(ProgramItemTheming theme)
    {
        setBackgroundColor(((AndroidColor) theme.getBackgroundColor()).toAndroidColor());
        style(R.id.programItemTitle, (AndroidColor) theme.getTitleColor(), (AndroidFont) theme.getTitleFont());
        style(R.id.programItemSubTitle, (AndroidColor) theme.getSubTitleColor(), (AndroidFont) theme.getSubTitleFont());
        // The second subtitle line takes the same colour and font as the first.
        style(R.id.programItemSubsubTitle, (AndroidColor) theme.getSubTitleColor(), (AndroidFont) theme.getSubTitleFont());
        style(R.id.programItemStart, (AndroidColor) theme.getTimeColor(), (AndroidFont) theme.getTimeFont());
        style(R.id.programItemEnd, (AndroidColor) theme.getTimeColor(), (AndroidFont) theme.getTimeFont());
        // The marker is coloured through its background, so it shows as a solid patch once
        // enableSubscription makes it visible.
        findViewById(R.id.programItemSubscribed).setBackgroundColor(((AndroidColor) theme.getSubscribedColor()).toAndroidColor());
        ((TextView) findViewById(R.id.programItemArrow)).setTextColor(((AndroidColor) theme.getTimeColor()).toAndroidColor());
    }

    @Override
    public void enableSubscription()
    {
        findViewById(R.id.programItemSubscribed).setVisibility(View.VISIBLE);
    }

    @Override
    public void enableArrow()
    {
        findViewById(R.id.programItemArrow).setVisibility(View.VISIBLE);
    }
}
