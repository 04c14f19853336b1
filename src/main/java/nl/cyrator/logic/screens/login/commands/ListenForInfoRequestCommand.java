/*
 * Hooks a receiver up to info requests from the login screen.
 */
package nl.cyrator.logic.screens.login.commands;

import nl.cyrator.logic.screens.login.receivers.InfoRequestReceiver;

public interface ListenForInfoRequestCommand {
	void listen(InfoRequestReceiver receiver);
}
