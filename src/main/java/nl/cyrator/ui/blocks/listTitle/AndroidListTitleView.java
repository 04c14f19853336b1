/*
 * Shows a list title in the title text view and styles it from a ListTitleTheming, putting the
 * text colour, typeface and size on the text and the background colour on the surrounding
 * container view.
 */
package nl.cyrator.ui.blocks.listTitle;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import nl.cyrator.logic.pages.blocks.listTitle.ListTitleTheming;
import nl.cyrator.logic.pages.blocks.listTitle.ListTitleView;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.logic.theming.AndroidColor;
import nl.cyrator.ui.logic.theming.AndroidFont;

public class AndroidListTitleView extends AndroidBlockView implements ListTitleView
{
    public AndroidListTitleView(Context context)
    {
        super(context);
    }

    public AndroidListTitleView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public AndroidListTitleView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    public void showContent(String content)
    {
        ((TextView) findViewById(R.id.title)).setText(content);
    }

    /**
     * The theme's colours and font must be AndroidColor and AndroidFont instances, or the casts
     * throw ClassCastException. The font size goes to setTextSize, which reads it in scaled
     * pixels.
     */
    @Override
    public void applyTheme(ListTitleTheming theme)
    {
        ((TextView) findViewById(R.id.title)).setTextColor(((AndroidColor) theme.getTextColor()).toAndroidColor());
        ((TextView) findViewById(R.id.title)).setTypeface(((AndroidFont) theme.getTextFont()).getFont());
        ((TextView) findViewById(R.id.title)).setTextSize(((AndroidFont) theme.getTextFont()).getSize());

        findViewById(R.id.container).setBackgroundColor(((AndroidColor) theme.getBackgroundColor()).toAndroidColor());
    }
}
