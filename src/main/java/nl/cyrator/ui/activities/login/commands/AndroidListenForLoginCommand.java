/*
 * Attaches a click listener to the login button. The listener reads both text inputs at click time
 * and hands them to the receiver, so the most recent text is always sent.
 */
package nl.cyrator.ui.activities.login.commands;

import android.view.View;
import android.widget.TextView;

import nl.cyrator.logic.screens.login.commands.ListenForLoginCommand;
import nl.cyrator.logic.screens.login.receivers.LoginReceiver;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.login.AndroidLoginScreen;

/**
 * On a login button click, passes the entered code and email to the receiver.
 */
public class AndroidListenForLoginCommand implements ListenForLoginCommand {

    private final AndroidLoginScreen screen;

    public AndroidListenForLoginCommand(AndroidLoginScreen screen) {
        this.screen = screen;
    }

    @Override
    public void listen(final LoginReceiver receiver) {
        screen.findViewById(R.id.login_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No trimming or validation happens here; whatever the fields hold at the moment
                // of the click is passed on as it is.
                String code = ((TextView) screen.findViewById(R.id.login_codeinput)).getText().toString();
                String email = ((TextView) screen.findViewById(R.id.login_emailinput)).getText().toString();
                receiver.login(code, email);
            }
        });
    }
}
