/*
 * Shows or hides the offline label on the login screen. GONE frees the label's space in the
 * layout, so the other views close the gap, while VISIBLE puts it back.
 */
package nl.cyrator.ui.activities.login.commands;

import android.view.View;

import nl.cyrator.logic.screens.login.commands.OfflineStatusCommand;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.login.AndroidLoginScreen;

/**
 * Changes the offline label directly, so it must run on the UI thread. LoginScreen posts it through
 * the ThreadHandler.
 */
public class AndroidOfflineStatusCommand implements OfflineStatusCommand {

    private final AndroidLoginScreen screen;

    public AndroidOfflineStatusCommand(AndroidLoginScreen screen) {
        this.screen = screen;
    }

    @Override
    public void display() {
        screen.findViewById(R.id.login_offline).setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        screen.findViewById(R.id.login_offline).setVisibility(View.GONE);
    }
}
