/*
 * Forwards a new-code request to the factory, creating a new move command on every call and
 * running it at once; it holds no other state.
 */
package nl.cyrator.logic.screens.login.receivers;

import nl.cyrator.logic.screens.login.InvitadoLoginCommandFactory;

public class NewCodeReceiver {

	private final InvitadoLoginCommandFactory factory;

	public NewCodeReceiver(InvitadoLoginCommandFactory factory) {
		this.factory = factory;
	}

	public void newCode() {
		factory.createMoveToNewCodeCommand().move();
	}
}
