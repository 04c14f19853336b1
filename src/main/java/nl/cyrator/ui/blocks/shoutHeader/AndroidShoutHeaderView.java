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

public class AndroidShoutHeaderView extends AndroidBlockView implements ShoutHeaderView
{
    public AndroidShoutHeaderView(Context context)
    {
        super(context);
    }

    public AndroidShoutHeaderView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public AndroidShoutHeaderView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    public void applyTheme(ShoutHeaderTheming theme)
    {
        findViewById(R.id.shoutHeaderContainer).setBackgroundColor(((AndroidColor) theme.getBackgroundColor()).toAndroidColor());
        style(R.id.shoutHeaderTitle, (AndroidColor) theme.getTitleColor(), (AndroidFont) theme.getTitleFont());
        style(R.id.shoutHeaderSubtitle, (AndroidColor) theme.getSubtitleColor(), (AndroidFont) theme.getSubtitleFont());
        style(R.id.shoutHeaderAt, (AndroidColor) theme.getAtColor(), (AndroidFont) theme.getAtFont());
    }

    private void style(int id, AndroidColor color, AndroidFont font)
    {
        TextView view = (TextView) findViewById(id);
        view.setTextColor(color.toAndroidColor());
        view.setTypeface(font.getFont());
        view.setTextSize(font.getSize());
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
