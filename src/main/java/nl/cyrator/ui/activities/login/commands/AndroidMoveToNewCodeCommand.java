/*
 * Returns the login form to its starting state for someone who needs a new code: it reuses the
 * reset command and then moves focus to the code input.
 */
package nl.cyrator.ui.activities.login.commands;

import nl.cyrator.logic.screens.login.commands.MoveToNewCodeCommand;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.login.AndroidLoginScreen;

/**
 * Clears the login form and focuses the code input. Both run on the UI thread, so any thread may
 * call move().
 */
public class AndroidMoveToNewCodeCommand implements MoveToNewCodeCommand {

    private final AndroidLoginScreen screen;

    public AndroidMoveToNewCodeCommand(AndroidLoginScreen screen) {
        this.screen = screen;
    }

    @Override
    public void move() {
        // The reset is issued before the focus request, so the code input gains focus only after
        // the form has been cleared.
        new AndroidResetLoginCommand(screen).reset();
        screen.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                screen.findViewById(R.id.login_codeinput).requestFocus();
            }
        });
    }
}
