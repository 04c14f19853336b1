/*
 * Listener for the edit-profile item that MenuRefreshReceiver builds; on each click it creates a
 * move-to-profile command from the factory and runs it.
 */
package nl.cyrator.logic.screens.main.receivers;

import nl.cyrator.logic.menu.AdditionalMenuItemListener;
import nl.cyrator.logic.screens.main.InvitadoMainCommandFactory;

public class ProfileClickReceiver implements AdditionalMenuItemListener {

	private final InvitadoMainCommandFactory factory;

	public ProfileClickReceiver(InvitadoMainCommandFactory factory) {
		this.factory = factory;
	}

	@Override
	public void clicked() {
		factory.createMoveToProfileCommand().move();
	}
}
