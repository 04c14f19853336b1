/*
 * Registers the receiver whose clicked() moves to the profile screen.
 */
package nl.cyrator.logic.screens.main.commands;

import nl.cyrator.logic.screens.main.receivers.ProfileClickReceiver;

public interface ListenForProfileClickCommand {

	void listen(ProfileClickReceiver receiver);
}
