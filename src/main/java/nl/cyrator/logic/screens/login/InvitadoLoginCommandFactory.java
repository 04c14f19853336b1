/*
 * Supplies the login screen's commands through one interface, with one method per command type.
 * LoginScreen uses it to create the listeners for login, info and new-code requests, to run
 * auto-login and to show or hide the offline status. It also passes the factory to LoginReceiver,
 * InfoRequestReceiver and NewCodeReceiver. LoginScreen asks for a new command on each use instead
 * of keeping one, for example the offline status command on every connect, disconnect and finish
 * event.
 */
package nl.cyrator.logic.screens.login;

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

public interface InvitadoLoginCommandFactory {

	MoveToAboutCommand createMoveToAboutCommand();

	ProcessFailedLoginCommand createProcessFailedLoginCommand();

	MoveToDisclaimerCommand createMoveToDisclaimerCommand();

	ProcessLockedOutLoginCommand createProcessLockedOutLoginCommand();

	ProcessSuccessfulLoginCommand createProcessSuccessfulLoginCommand();

	ResetLoginCommand createResetLoginCommand();

	MoveToNewCodeCommand createMoveToNewCodeCommand();

	MoveToPrivacyCommand createMoveToPrivacyCommand();

	OfflineStatusCommand createOfflineStatusCommand();

	ShowLoadingLoginCommand createShowLoadingLoginCommand();

	ListenForInfoRequestCommand createListenForInfoRequestCommand();

	ListenForNewCodeCommand createListenForNewCodeCommand();

	/**
	 * LoginScreen calls execute on this command either with a session token or with a code and
	 * email pair.
	 */
	AutoLoginCommand createAutoLoginCommand();

	ListenForLoginCommand createListenForLoginCommand();

}
