/*
 * Hooks a receiver up to login attempts.
 */
package nl.cyrator.logic.screens.login.commands;

import nl.cyrator.logic.screens.login.receivers.LoginReceiver;

public interface ListenForLoginCommand {
	void listen(LoginReceiver receiver);
}
