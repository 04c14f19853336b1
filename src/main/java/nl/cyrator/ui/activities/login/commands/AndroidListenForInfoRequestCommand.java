/*
 * Attaches click listeners to the login screen's about, privacy and disclaimer text views, so
 * LoginScreen learns which info link was pressed through its InfoRequestReceiver. Each view holds
 * only one click listener, so calling listen again replaces the earlier listeners and does not add
 * more. The listeners run on the UI thread when a link is clicked.
 */
package nl.cyrator.ui.activities.login.commands;

import android.view.View;

import nl.cyrator.logic.screens.login.commands.ListenForInfoRequestCommand;
import nl.cyrator.logic.screens.login.receivers.InfoRequestReceiver;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.login.AndroidLoginScreen;

/**
 * Forwards clicks on the about, privacy and disclaimer links to the receiver.
 */
public class AndroidListenForInfoRequestCommand implements ListenForInfoRequestCommand {

    private final AndroidLoginScreen screen;

    public AndroidListenForInfoRequestCommand(AndroidLoginScreen screen) {
        this.screen = screen;
    }

    @Override
    public void listen(final InfoRequestReceiver receiver) {
        // The receiver is captured by each listener, so it stays referenced as long as the views
        // do.
        screen.findViewById(R.id.login_about).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                receiver.about();
            }
        });
        screen.findViewById(R.id.login_privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                receiver.privacy();
            }
        });
        screen.findViewById(R.id.login_disclaimer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                receiver.disclaimer();
            }
        });
    }
}
