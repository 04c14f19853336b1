/*
 * Android side of the shout header block: the logic layer calls applyTheme, showContent and
 * showAt, and each writes into TextViews found by id in this view's layout. Theming and content
 * are separate calls, so the time text can change without re-sending title and subtitle.
 */
package nl.cyrator.ui.blocks.shoutHeader;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import nl.cyrator.logic.pages.blocks.shoutHeader.ShoutHeaderTheming;
import nl.cyrator.logic.pages.blocks.shoutHeader.ShoutHeaderView;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.logic.theming.AndroidColor;
import nl.cyrator.ui.logic.theming.AndroidFont;

/**
 * Shows a shout's title, subtitle and time text with the theme's colors and fonts.
 */
public class AndroidShoutHeaderView extends AndroidBlockView implements ShoutHeaderView
{
    public AndroidShoutHeaderView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public void applyTheme(ShoutHeaderTheming theme)
    {
        // The casts assume the theme holds the Android color and font types; any other
        // InvitadoColor or InvitadoFont implementation throws ClassCastException here.
        setBackgroundColor(((AndroidColor) theme.getBackgroundColor()).toAndroidColor());
        style(R.id.shoutHeaderTitle, (AndroidColor) theme.getTitleColor(), (AndroidFont) theme.getTitleFont());
        style(R.id.shoutHeaderSubtitle, (AndroidColor) theme.getSubtitleColor(), (AndroidFont) theme.getSubtitleFont());
        style(R.id.shoutHeaderAt, (AndroidColor) theme.getAtColor(), (AndroidFont) theme.getAtFont());
    }

    @Override
    public void showContent(String title, String subtitle)
    {
        ((TextView) findViewById(R.id.shoutHeaderTitle)).setText(title);
        ((TextView) findViewById(R.id.shoutHeaderSubtitle)).setText(subtitle);
    }

    @Override
    public void showAt(String at)
    {
        ((TextView) findViewById(R.id.shoutHeaderAt)).setText(at);
    }
}
