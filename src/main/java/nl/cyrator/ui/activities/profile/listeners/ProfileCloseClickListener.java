/*
 * Handles the close button on the profile screen.
 */
package nl.cyrator.ui.activities.profile.listeners;

import android.view.View;

import nl.cyrator.logic.screens.profile.receivers.ProfileChangeReceiver;
import nl.cyrator.ui.activities.profile.ProfileActivity;

/**
 * Hides the keyboard, then tells the receiver to close the profile.
 */
public class ProfileCloseClickListener implements View.OnClickListener {

    /**
     * This field supplies only keyboard handling; the receiver decides what closing does.
     */
    private final ProfileActivity activity;
    private final ProfileChangeReceiver receiver;

    public ProfileCloseClickListener(ProfileActivity activity, ProfileChangeReceiver receiver) {
        this.activity = activity;
        this.receiver = receiver;
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before close is called, so it is dismissed even if closing
        // finishes the activity at once.
        activity.closeKeyboard();
        receiver.close();
    }
}
