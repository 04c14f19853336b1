/*
 * Serves as the logout menu item's listener through clicked(), and also as a direct entry point
 * through logout().
 */
package nl.cyrator.logic.screens.main.receivers;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.menu.AdditionalMenuItemListener;
import nl.cyrator.logic.registry.Registry;
import nl.cyrator.logic.screens.main.InvitadoMainCommandFactory;

/**
 * Removes the saved token, email and code, turns autologin off, clears the app's session token
 * and main screen, and moves to the login screen.
 */
public class LogoutClickReceiver implements AdditionalMenuItemListener {

	private final InvitadoMainCommandFactory factory;
	private final Registry registry;

	public LogoutClickReceiver(InvitadoMainCommandFactory factory, Registry registry) {
		this.factory = factory;
		this.registry = registry;
	}

	@Override
	public void clicked() {
		logout();
	}

	public void logout() {
		// The stored keys are cleared before the in-memory token and the app reset, and navigation
		// comes last. So the login screen opens with no saved credentials and an empty session
		// token.
		registry.setBoolean("autologin", false);
		registry.remove("sessionToken");
		registry.remove("email");
		registry.remove("code");
		InvitadoApplication.getInstance().setSessionToken("");
		InvitadoApplication.getInstance().reset();
		factory.createMoveToLoginCommand().move();
	}
}
