/*
 * Fills the side panel header with the guest's name, company and profile photo.
 */
package nl.cyrator.ui.activities.main.commands;

import android.widget.ImageView;
import android.widget.TextView;

import nl.cyrator.logic.guests.Guest;
import nl.cyrator.logic.screens.main.commands.InitializeProfileCommand;
import nl.cyrator.logic.settings.Settings;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.logic.images.AndroidImage;

/**
 * Fills the side panel header from the guest values named by the name_property and
 * company_property settings. AndroidMainScreen also calls it on every resume.
 */
public class AndroidInitializeProfileCommand implements InitializeProfileCommand {

    private final AndroidMainScreen screen;

    public AndroidInitializeProfileCommand(AndroidMainScreen screen) {
        this.screen = screen;
    }

    /**
     * The guest properties that count as name and company are looked up in Settings on every call,
     * so a change to those settings takes effect on the next call. The profile image must be an
     * AndroidImage, because it is cast before being turned into a Bitmap.
     */
    @Override
    public void showGuest(Guest guest) {
        ((TextView) screen.findViewById(R.id.sidepanel_name)).setText(guest.getValue(Settings.get("name_property")));
        ((TextView) screen.findViewById(R.id.sidepanel_company)).setText(guest.getValue(Settings.get("company_property")));
        ((ImageView) screen.findViewById(R.id.sidepanel_photo)).setImageBitmap(((AndroidImage) guest.getProfileImage()).toBitmap());
    }
}
