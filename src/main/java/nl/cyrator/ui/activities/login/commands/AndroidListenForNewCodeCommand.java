/*
 * Attaches a click listener to the "no code" text view and tells the NewCodeReceiver when it is
 * pressed. Calling listen again replaces the earlier listener.
 */
package nl.cyrator.ui.activities.login.commands;

import android.view.View;

import nl.cyrator.logic.screens.login.commands.ListenForNewCodeCommand;
import nl.cyrator.logic.screens.login.receivers.NewCodeReceiver;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.login.AndroidLoginScreen;

/**
 * Forwards clicks on the "no code" link to the receiver.
 */
public class AndroidListenForNewCodeCommand implements ListenForNewCodeCommand {

    private final AndroidLoginScreen screen;

    public AndroidListenForNewCodeCommand(AndroidLoginScreen screen) {
        this.screen = screen;
    }

    @Override
    public void listen(final NewCodeReceiver receiver) {
        screen.findViewById(R.id.login_no_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the click is reported here; resetting the form is left to
                // MoveToNewCodeCommand.
                receiver.newCode();
            }
        });
    }
}
