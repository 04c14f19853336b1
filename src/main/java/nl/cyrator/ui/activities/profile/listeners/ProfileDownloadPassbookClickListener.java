/*
 * Handles a tap that opens a passbook from the profile screen.
 */
package nl.cyrator.ui.activities.profile.listeners;

import android.view.View;

import nl.cyrator.ui.Util;
import nl.cyrator.ui.activities.profile.ProfileActivity;

/**
 * Opens the given passbook bytes through Util.openPassbook.
 */
public class ProfileDownloadPassbookClickListener implements View.OnClickListener {

    private final ProfileActivity activity;
    /**
     * The array reference is fixed at construction, so every tap opens this same passbook, even if
     * the guest's data changes later.
     */
    private final byte[] passbook;

    public ProfileDownloadPassbookClickListener(ProfileActivity activity, byte[] passbook) {
        this.activity = activity;
        this.passbook = passbook;
    }

    @Override
    public void onClick(View v) {
        Util.openPassbook(activity, passbook);
    }
}
