/*
 * Relays taps on the side panel profile area to a receiver.
 */
package nl.cyrator.ui.activities.main.commands;

import android.view.View;

import nl.cyrator.logic.screens.main.commands.ListenForProfileClickCommand;
import nl.cyrator.logic.screens.main.receivers.ProfileClickReceiver;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainScreen;

/**
 * Forwards clicks on the side panel's profile area to the receiver.
 */
public class AndroidListenForProfileClickCommand implements ListenForProfileClickCommand {

    private final AndroidMainScreen screen;

    public AndroidListenForProfileClickCommand(AndroidMainScreen screen) {
        this.screen = screen;
    }

    @Override
    public void listen(final ProfileClickReceiver receiver) {
        // A view keeps only one click listener, so calling listen again replaces the previous
        // receiver rather than adding another. The profile view must be in the screen's current
        // layout, or findViewById returns null.
        screen.findViewById(R.id.sidepanel_profile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                receiver.clicked();
            }
        });
    }
}
