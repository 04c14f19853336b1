/*
 * Opens the profile screen from the main screen.
 */
package nl.cyrator.ui.activities.main.commands;

import android.content.Intent;

import nl.cyrator.logic.screens.main.commands.MoveToProfileCommand;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.activities.profile.ProfileActivity;

/**
 * Opens ProfileActivity on top of the main screen.
 */
public class AndroidMoveToProfileCommand implements MoveToProfileCommand {

    private final AndroidMainScreen screen;

    public AndroidMoveToProfileCommand(AndroidMainScreen screen) {
        this.screen = screen;
    }

    @Override
    public void move() {
        // No flags are set and the main screen is not finished, so it stays on the back stack and
        // back returns to it. The profile screen receives no extras.
        screen.startActivity(new Intent(screen, ProfileActivity.class));
    }
}
