/*
 * Opens AndroidInfoScreen for whichever info link LoginScreen handles. It passes the title, URL,
 * theming and the login screen's font picker as intent extras, so the info screen can render with
 * the same fonts and colours.
 */
package nl.cyrator.ui.activities.login.commands;

import android.content.Intent;

import nl.cyrator.logic.screens.login.InfoScreenTheming;
import nl.cyrator.logic.screens.login.commands.MoveToAboutCommand;
import nl.cyrator.logic.screens.login.commands.MoveToDisclaimerCommand;
import nl.cyrator.logic.screens.login.commands.MoveToPrivacyCommand;
import nl.cyrator.ui.activities.login.AndroidInfoScreen;
import nl.cyrator.ui.activities.login.AndroidLoginScreen;

/**
 * Opens AndroidInfoScreen for the about, privacy and disclaimer links alike.
 */
public class AndroidMoveToInfoCommand implements MoveToAboutCommand, MoveToDisclaimerCommand, MoveToPrivacyCommand {

    private final AndroidLoginScreen screen;

    public AndroidMoveToInfoCommand(AndroidLoginScreen screen) {
        this.screen = screen;
    }

    @Override
    public void move(String title, String url, InfoScreenTheming theming) {
        // An explicit intent that always targets AndroidInfoScreen within this app.
        Intent intent = new Intent(screen, AndroidInfoScreen.class);
        intent.putExtra(AndroidInfoScreen.EXTRA_TITLE, title);
        intent.putExtra(AndroidInfoScreen.EXTRA_URL, url);
        // The theming and font picker travel as intent extras, so their types must be ones that
        // Intent.putExtra accepts; the info screen receives them as values carried in the intent,
        // not as references to the login screen's own objects.
        intent.putExtra(AndroidInfoScreen.EXTRA_THEMING, theming);
        intent.putExtra(AndroidInfoScreen.EXTRA_FONT_PICKER, screen.getFontPicker());
        screen.startActivity(intent);
    }
}
