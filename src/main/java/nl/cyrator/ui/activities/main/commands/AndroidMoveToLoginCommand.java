/*
 * Sends the user from the main screen to the login screen.
 */
package nl.cyrator.ui.activities.main.commands;

import android.content.Intent;

import nl.cyrator.logic.screens.main.commands.MoveToLoginCommand;
import nl.cyrator.ui.activities.login.AndroidLoginScreen;
import nl.cyrator.ui.activities.main.AndroidMainScreen;

/**
 * Opens the login screen in a new task, clearing the back stack, and closes the main screen.
 */
public class AndroidMoveToLoginCommand implements MoveToLoginCommand {

    private final AndroidMainScreen screen;

    public AndroidMoveToLoginCommand(AndroidMainScreen screen) {
        this.screen = screen;
    }

    @Override
    public void move() {
        Intent intent = new Intent(screen, AndroidLoginScreen.class);
        // NEW_TASK combined with CLEAR_TASK drops every activity in the current task, so pressing
        // back on the login screen cannot return to the main screen or to anything below it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        screen.startActivity(intent);
        screen.finish();
    }
}
