/*
 * Logs in without user input, either with a saved session token or with code and email.
 */
package nl.cyrator.logic.screens.login.commands;

import nl.cyrator.logic.screens.login.receivers.LoginReceiver;

public interface AutoLoginCommand {
	void execute(LoginReceiver receiver, String sessionToken);

	void execute(LoginReceiver receiver, String code, String email);
}
