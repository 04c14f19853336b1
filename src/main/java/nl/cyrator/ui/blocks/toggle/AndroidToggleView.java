/*
 * Android side of the toggle block: showContent and setState let the logic layer set the label and
 * switch position, while listenForToggle reports the user's flips. The settingState flag, raised
 * around every programmatic setChecked, is what keeps those two paths apart.
 */
package nl.cyrator.ui.blocks.toggle;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import nl.cyrator.logic.pages.blocks.toggle.ToggleTheming;
import nl.cyrator.logic.pages.blocks.toggle.ToggleView;
import nl.cyrator.logic.pages.blocks.toggle.receivers.ToggleChangeReceiver;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.logic.theming.AndroidColor;
import nl.cyrator.ui.logic.theming.AndroidFont;

/**
 * Labelled switch. Only changes made by the user reach the receiver; setState and showContent do
 * not.
 */
public class AndroidToggleView extends AndroidBlockView implements ToggleView
{
    /**
     * True only while setState is changing the switch, so the change listener can tell its own
     * changes from the user's.
     */
    private boolean settingState = false;

    public AndroidToggleView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public void applyTheme(ToggleTheming theme)
    {
        setBackgroundColor(((AndroidColor) theme.getBackgroundColor()).toAndroidColor());
        style(R.id.toggleLabel, (AndroidColor) theme.getTextColor(), (AndroidFont) theme.getTextFont());
    }

    @Override
    public void showContent(String label, boolean state)
    {
        ((TextView) findViewById(R.id.toggleLabel)).setText(label);
        // Goes through setState so the initial state is not reported as a toggle.
        setState(state);
    }

    @Override
    public void setState(boolean state)
    {
        // setChecked calls the change listener synchronously, so the flag must be raised before it
        // and lowered after it.
        settingState = true;
        ((Switch) findViewById(R.id.toggleSwitch)).setChecked(state);
        settingState = false;
    }

    @Override
    public void showMessage(String title, String message)
    {
        alert(title, message);
    }

    @Override
    public void listenForToggle(final ToggleChangeReceiver receiver)
    {
        ((Switch) findViewById(R.id.toggleSwitch)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked)
            {
                // The receiver gets the new checked state; a later listenForToggle call replaces
                // this listener.
                if (!settingState)
                    receiver.onToggle(checked);
            }
        });
    }
}
