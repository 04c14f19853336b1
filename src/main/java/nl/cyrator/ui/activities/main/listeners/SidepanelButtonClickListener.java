/*
 * Gives a view pressed-state feedback and opens the side panel. Touching down paints the view in
 * the highlight color. Lifting the finger opens the left drawer of the screen's sidepanel layout
 * and restores the normal color. A cancelled touch only restores the normal color. Both colors are
 * cast to AndroidColor, so they must be of that type.
 */
package nl.cyrator.ui.activities.main.listeners;

import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.logic.theming.AndroidColor;

public class SidepanelButtonClickListener implements View.OnTouchListener{


    private final AndroidMainScreen screen;
    private final InvitadoColor normalColor;
    private final InvitadoColor highlightColor;

    public SidepanelButtonClickListener(AndroidMainScreen screen, InvitadoColor normalColor,
                                        InvitadoColor highlightColor) {
        this.screen = screen;
        this.normalColor = normalColor;
        this.highlightColor = highlightColor;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setBackgroundColor(((AndroidColor)highlightColor).toAndroidColor());
                break;
            case MotionEvent.ACTION_UP:
                ((DrawerLayout) screen.findViewById(R.id.sidepanel_layout)).openDrawer(Gravity.LEFT);
                v.setBackgroundColor(((AndroidColor) normalColor).toAndroidColor());
                break;
            case MotionEvent.ACTION_CANCEL:
                v.setBackgroundColor(((AndroidColor) normalColor).toAndroidColor());
                break;
        }
        // Returning true consumes every touch event, so the view keeps getting the gesture through
        // ACTION_UP and its own click handling never runs.
        return true;
    }
}
