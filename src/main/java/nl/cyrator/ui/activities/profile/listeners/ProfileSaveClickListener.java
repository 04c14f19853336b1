/*
 * Handles the save button on the profile screen.
 */
package nl.cyrator.ui.activities.profile.listeners;

import android.view.View;

import nl.cyrator.logic.screens.profile.receivers.ProfileChangeReceiver;
import nl.cyrator.ui.activities.profile.ProfileActivity;

/**
 * Hides the keyboard and hands the edited guest to the receiver, which checks required fields and
 * saves on a background thread.
 */
public class ProfileSaveClickListener implements View.OnClickListener {

    private final ProfileActivity activity;
    private final ProfileChangeReceiver receiver;

    public ProfileSaveClickListener(ProfileActivity activity, ProfileChangeReceiver receiver) {
        this.activity = activity;
        this.receiver = receiver;
    }

    @Override
    public void onClick(View v) {
        activity.closeKeyboard();
        // getNewGuest is read at click time, so it carries every edit made through
        // setValueForProperty up to this tap. Hiding the keyboard first keeps it from covering any
        // dialog the save may show.
        receiver.save(activity.getNewGuest());
    }
}
