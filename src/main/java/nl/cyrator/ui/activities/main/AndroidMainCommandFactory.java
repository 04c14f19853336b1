/*
 * Supplies the shared main-screen logic with Android versions of each main-screen command, all
 * bound to the AndroidMainScreen activity given at construction. The activity builds this factory
 * in onCreate and passes it to InvitadoApplication.createMainScreen, and MainScreen then asks it
 * for commands to apply the theme, build and highlight the side menu, show pages, react to clicks
 * and move between screens. Every create method builds a new command on each call.
 * AndroidAskForConsentCommand also builds its own instance of this factory to fetch the highlight
 * and show-page commands when the user accepts, so those two commands must work no matter which
 * factory instance created them.
 */
package nl.cyrator.ui.activities.main;

import nl.cyrator.logic.screens.main.InvitadoMainCommandFactory;
import nl.cyrator.logic.screens.main.commands.ApplyThemeCommand;
import nl.cyrator.logic.screens.main.commands.AskForConsentCommand;
import nl.cyrator.logic.screens.main.commands.AskForPassbookDownloadCommand;
import nl.cyrator.logic.screens.main.commands.HighlightMenuItemCommand;
import nl.cyrator.logic.screens.main.commands.InitializeMenuCommand;
import nl.cyrator.logic.screens.main.commands.InitializeProfileCommand;
import nl.cyrator.logic.screens.main.commands.ListenForLogoutClickCommand;
import nl.cyrator.logic.screens.main.commands.ListenForMenuItemClickCommand;
import nl.cyrator.logic.screens.main.commands.ListenForProfileClickCommand;
import nl.cyrator.logic.screens.main.commands.MoveToLoginCommand;
import nl.cyrator.logic.screens.main.commands.MoveToProfileCommand;
import nl.cyrator.logic.screens.main.commands.ShowPageCommand;
import nl.cyrator.ui.activities.main.commands.AndroidApplyThemeCommand;
import nl.cyrator.ui.activities.main.commands.AndroidAskForConsentCommand;
import nl.cyrator.ui.activities.main.commands.AndroidAskForPassbookDownloadCommand;
import nl.cyrator.ui.activities.main.commands.AndroidHighlightMenuItemCommand;
import nl.cyrator.ui.activities.main.commands.AndroidInitializeMenuCommand;
import nl.cyrator.ui.activities.main.commands.AndroidInitializeProfileCommand;
import nl.cyrator.ui.activities.main.commands.AndroidListenForLogoutClickCommand;
import nl.cyrator.ui.activities.main.commands.AndroidListenForMenuItemClickCommand;
import nl.cyrator.ui.activities.main.commands.AndroidListenForProfileClickCommand;
import nl.cyrator.ui.activities.main.commands.AndroidMoveToLoginCommand;
import nl.cyrator.ui.activities.main.commands.AndroidMoveToProfileCommand;
import nl.cyrator.ui.activities.main.commands.AndroidShowPageCommand;

/**
 * Builds the main screen's Android commands.
 */
public class AndroidMainCommandFactory implements InvitadoMainCommandFactory {

    /**
     * Every command created here receives this same activity and reaches its views, UI thread and
     * activity launches through it.
     */
    private final AndroidMainScreen screen;

    public AndroidMainCommandFactory(AndroidMainScreen screen) {
        this.screen = screen;
    }

    @Override
    public ApplyThemeCommand createApplyThemeCommand() {
        return new AndroidApplyThemeCommand(screen);
    }

    @Override
    public AskForConsentCommand createAskForConsentCommand() {
        // The consent command shows a dialog and, on OK, highlights and shows the page itself
        // before it tells the callback.
        return new AndroidAskForConsentCommand(screen);
    }

    @Override
    public HighlightMenuItemCommand createHighlightMenuItemCommand() {
        return new AndroidHighlightMenuItemCommand(screen);
    }

    @Override
    public InitializeMenuCommand createInitializeMenuCommand() {
        return new AndroidInitializeMenuCommand(screen);
    }

    @Override
    public InitializeProfileCommand createInitializeProfileCommand() {
        return new AndroidInitializeProfileCommand(screen);
    }

    @Override
    public ListenForLogoutClickCommand createListenForLogoutClickCommand() {
        // The logout listener is the only command built without the screen.
        return new AndroidListenForLogoutClickCommand();
    }

    @Override
    public ListenForMenuItemClickCommand createListenForMenuItemClickCommand() {
        // The menu click and show-page commands share this screen; showing a page goes through
        // AndroidMainScreen.showPage, which also closes the side panel.
        return new AndroidListenForMenuItemClickCommand(screen);
    }

    @Override
    public ListenForProfileClickCommand createListenForProfileClickCommand() {
        return new AndroidListenForProfileClickCommand(screen);
    }

    @Override
    public ShowPageCommand createShowPageCommand() {
        return new AndroidShowPageCommand(screen);
    }

    @Override
    public MoveToLoginCommand createMoveToLoginCommand() {
        // Moving to login leaves this activity, and its onDestroy clears the cached MainScreen.
        return new AndroidMoveToLoginCommand(screen);
    }

    @Override
    public MoveToProfileCommand createMoveToProfileCommand() {
        return new AndroidMoveToProfileCommand(screen);
    }

    @Override
    public AskForPassbookDownloadCommand createAskForPassbookDownloadCommand() {
        return new AndroidAskForPassbookDownloadCommand(screen);
    }
}
