/*
 * Hooks a receiver up to requests for a new code.
 */
package nl.cyrator.logic.screens.login.commands;

import nl.cyrator.logic.screens.login.receivers.NewCodeReceiver;

public interface ListenForNewCodeCommand {
	void listen(NewCodeReceiver receiver);
}
