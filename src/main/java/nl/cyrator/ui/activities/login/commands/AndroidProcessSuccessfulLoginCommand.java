/*
 * Leaves the login screen after a successful login by opening the loading screen.
 */
package nl.cyrator.ui.activities.login.commands;

import android.content.Intent;

import nl.cyrator.logic.screens.login.commands.ProcessSuccessfulLoginCommand;
import nl.cyrator.ui.activities.loading.AndroidLoadingScreen;
import nl.cyrator.ui.activities.login.AndroidLoginScreen;

/**
 * Opens the loading screen and closes the login screen.
 */
public class AndroidProcessSuccessfulLoginCommand implements ProcessSuccessfulLoginCommand {

    private final AndroidLoginScreen screen;

    public AndroidProcessSuccessfulLoginCommand(AndroidLoginScreen screen) {
        this.screen = screen;
    }

    @Override
    public void process() {
        screen.startActivity(new Intent(screen, AndroidLoadingScreen.class));
        // Finishing removes the login activity from the back stack, so pressing Back on the
        // loading screen does not return to the login form.
        screen.finish();
    }
}
