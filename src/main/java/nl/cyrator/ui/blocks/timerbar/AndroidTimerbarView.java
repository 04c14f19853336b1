/*
 * Android side of the timer bar block: showTimes fills the start and end labels, and showFraction
 * splits the bar's width between the fill and rest views through their LinearLayout weights.
 * applyTheme colors the block, both bar parts and both labels.
 */
package nl.cyrator.ui.blocks.timerbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import nl.cyrator.logic.pages.blocks.timerbar.TimerbarTheming;
import nl.cyrator.logic.pages.blocks.timerbar.TimerbarView;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.logic.theming.AndroidColor;
import nl.cyrator.ui.logic.theming.AndroidFont;

/**
 * Bar between a start and an end time. showFraction expects 0 to 1 and fills that share of the
 * width.
 */
public class AndroidTimerbarView extends AndroidBlockView implements TimerbarView
{
    public AndroidTimerbarView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public void applyTheme(TimerbarTheming theme)
    {
        setBackgroundColor(((AndroidColor) theme.getBackgroundColor()).toAndroidColor());
        findViewById(R.id.timerbarFill).setBackgroundColor(((AndroidColor) theme.getBarColor()).toAndroidColor());
        findViewById(R.id.timerbarRest).setBackgroundColor(((AndroidColor) theme.getBarBackgroundColor()).toAndroidColor());
        // Both time labels share the same text color and font.
        style(R.id.timerbarStart, (AndroidColor) theme.getTextColor(), (AndroidFont) theme.getTextFont());
        style(R.id.timerbarEnd, (AndroidColor) theme.getTextColor(), (AndroidFont) theme.getTextFont());
    }

    @Override
    public void showTimes(String start, String end)
    {
        ((TextView) findViewById(R.id.timerbarStart)).setText(start);
        ((TextView) findViewById(R.id.timerbarEnd)).setText(end);
    }

    @Override
    public void showFraction(float fraction)
    {
        // The two weights always sum to 1, so fraction 0.25 gives the fill a quarter of the bar
        // and the rest three quarters.
        setWeight(R.id.timerbarFill, fraction);
        setWeight(R.id.timerbarRest, 1f - fraction);
    }

    private void setWeight(int id, float weight)
    {
        // The cast requires the bar parts to sit in a LinearLayout; setLayoutParams is called
        // again because changing weight on the params object alone does not request a new layout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) findViewById(id).getLayoutParams();
        params.weight = weight;
        findViewById(id).setLayoutParams(params);
    }
}
