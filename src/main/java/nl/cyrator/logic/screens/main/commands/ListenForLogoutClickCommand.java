/*
 * Registers the receiver whose logout clears stored credentials and moves to the login screen.
 */
package nl.cyrator.logic.screens.main.commands;

import nl.cyrator.logic.screens.main.receivers.LogoutClickReceiver;

public interface ListenForLogoutClickCommand {

	void listen(LogoutClickReceiver receiver);
}
