/*
 * Supplies the shared login logic with Android versions of each login command, every one bound to
 * the AndroidLoginScreen activity given at construction. The activity builds this factory in its
 * onCreate and hands it to InvitadoApplication.createLoginScreen, and LoginScreen then asks it for
 * a command whenever it must react to input, change the view or leave the screen. Every create
 * method builds a new command object on each call, so two calls never return the same instance.
 * The screen reference is the only state the commands share.
 */
package nl.cyrator.ui.activities.login;

import nl.cyrator.logic.screens.login.InvitadoLoginCommandFactory;
import nl.cyrator.logic.screens.login.commands.AutoLoginCommand;
import nl.cyrator.logic.screens.login.commands.ListenForInfoRequestCommand;
import nl.cyrator.logic.screens.login.commands.ListenForLoginCommand;
import nl.cyrator.logic.screens.login.commands.ListenForNewCodeCommand;
import nl.cyrator.logic.screens.login.commands.MoveToAboutCommand;
import nl.cyrator.logic.screens.login.commands.MoveToDisclaimerCommand;
import nl.cyrator.logic.screens.login.commands.MoveToNewCodeCommand;
import nl.cyrator.logic.screens.login.commands.MoveToPrivacyCommand;
import nl.cyrator.logic.screens.login.commands.OfflineStatusCommand;
import nl.cyrator.logic.screens.login.commands.ProcessFailedLoginCommand;
import nl.cyrator.logic.screens.login.commands.ProcessLockedOutLoginCommand;
import nl.cyrator.logic.screens.login.commands.ProcessSuccessfulLoginCommand;
import nl.cyrator.logic.screens.login.commands.ResetLoginCommand;
import nl.cyrator.logic.screens.login.commands.ShowLoadingLoginCommand;
import nl.cyrator.ui.activities.login.commands.AndroidAutoLoginCommand;
import nl.cyrator.ui.activities.login.commands.AndroidListenForInfoRequestCommand;
import nl.cyrator.ui.activities.login.commands.AndroidListenForLoginCommand;
import nl.cyrator.ui.activities.login.commands.AndroidListenForNewCodeCommand;
import nl.cyrator.ui.activities.login.commands.AndroidMoveToInfoCommand;
import nl.cyrator.ui.activities.login.commands.AndroidMoveToNewCodeCommand;
import nl.cyrator.ui.activities.login.commands.AndroidOfflineStatusCommand;
import nl.cyrator.ui.activities.login.commands.AndroidProcessFailedLoginCommand;
import nl.cyrator.ui.activities.login.commands.AndroidProcessLockoutLoginCommand;
import nl.cyrator.ui.activities.login.commands.AndroidProcessSuccessfulLoginCommand;
import nl.cyrator.ui.activities.login.commands.AndroidResetLoginCommand;
import nl.cyrator.ui.activities.login.commands.AndroidShowLoadingLoginCommand;

/**
 * Builds the login screen's Android commands; about, disclaimer and privacy all use
 * AndroidMoveToInfoCommand.
 */
public class AndroidLoginCommandFactory implements InvitadoLoginCommandFactory {

    /**
     * Every command created here receives this same activity, which they use to find views, run
     * work on the UI thread and start other activities.
     */
    private final AndroidLoginScreen screen;

    public AndroidLoginCommandFactory(AndroidLoginScreen screen) {
        this.screen = screen;
    }

    @Override
    public MoveToAboutCommand createMoveToAboutCommand() {
        // The about, disclaimer and privacy commands differ only in the title, URL and theming
        // that LoginScreen passes to move(), so one class can serve all three interfaces.
        return new AndroidMoveToInfoCommand(screen);
    }

    @Override
    public ProcessFailedLoginCommand createProcessFailedLoginCommand() {
        // Failed and locked-out logins get separate command types, so LoginScreen can show the
        // unknown-code message and the locked-out label as different outcomes.
        return new AndroidProcessFailedLoginCommand(screen);
    }

    @Override
    public MoveToDisclaimerCommand createMoveToDisclaimerCommand() {
        return new AndroidMoveToInfoCommand(screen);
    }

    @Override
    public ProcessLockedOutLoginCommand createProcessLockedOutLoginCommand() {
        return new AndroidProcessLockoutLoginCommand(screen);
    }

    @Override
    public ProcessSuccessfulLoginCommand createProcessSuccessfulLoginCommand() {
        // The success command starts the loading activity and finishes this one, so it must be the
        // last command LoginScreen issues on this activity.
        return new AndroidProcessSuccessfulLoginCommand(screen);
    }

    @Override
    public ResetLoginCommand createResetLoginCommand() {
        return new AndroidResetLoginCommand(screen);
    }

    @Override
    public MoveToNewCodeCommand createMoveToNewCodeCommand() {
        // Moving to a new code stays on this activity: the command clears the form and focuses the
        // code input rather than opening another screen.
        return new AndroidMoveToNewCodeCommand(screen);
    }

    @Override
    public MoveToPrivacyCommand createMoveToPrivacyCommand() {
        return new AndroidMoveToInfoCommand(screen);
    }

    @Override
    public OfflineStatusCommand createOfflineStatusCommand() {
        // The offline command changes the label's visibility directly, so whoever calls it must
        // already be on the UI thread.
        return new AndroidOfflineStatusCommand(screen);
    }

    @Override
    public ShowLoadingLoginCommand createShowLoadingLoginCommand() {
        return new AndroidShowLoadingLoginCommand(screen);
    }

    @Override
    public ListenForInfoRequestCommand createListenForInfoRequestCommand() {
        return new AndroidListenForInfoRequestCommand(screen);
    }

    @Override
    public ListenForNewCodeCommand createListenForNewCodeCommand() {
        return new AndroidListenForNewCodeCommand(screen);
    }

    @Override
    public AutoLoginCommand createAutoLoginCommand() {
        // The auto-login command is the only one built without the screen, because it touches no
        // view and only forwards a session token, or a code and email, to the receiver.
        return new AndroidAutoLoginCommand();
    }

    @Override
    public ListenForLoginCommand createListenForLoginCommand() {
        // The listen commands attach click listeners to views in activity_login, so they only work
        // once setContentView has run in onCreate.
        return new AndroidListenForLoginCommand(screen);
    }
}
