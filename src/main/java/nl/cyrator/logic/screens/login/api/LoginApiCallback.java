/*
 * Called from the login thread; onSuccess, lockedOut and onError each post the matching login
 * command from the factory to the ThreadHandler.
 */
package nl.cyrator.logic.screens.login.api;

import nl.cyrator.logic.pages.blocks.ThreadHandler;
import nl.cyrator.logic.registry.Registry;
import nl.cyrator.logic.screens.login.InvitadoLoginCommandFactory;

/**
 * Hands login results from the login thread to the ThreadHandler. On success a non-null session
 * token is saved and autologin is switched on.
 */
public class LoginApiCallback {

	private final Registry registry;
	private final InvitadoLoginCommandFactory factory;
	private final ThreadHandler handler;

	public LoginApiCallback(Registry registry, InvitadoLoginCommandFactory factory, ThreadHandler handler) {
		this.registry = registry;
		this.factory = factory;
		this.handler = handler;
	}

	public void onSuccess(String sessionToken) {
		// A null token still reports success but leaves sessionToken and autologin as they were.
		if(sessionToken != null) {
			// Written on the calling thread before the success command is posted, so both values
			// are stored before that command runs.
			registry.setString("sessionToken", sessionToken);
			registry.setBoolean("autologin", true);
		}
		handler.run(new Runnable() {

			@Override
			public void run() {
				factory.createProcessSuccessfulLoginCommand().process();
			}
		});
	}

	public void lockedOut() {
		handler.run(new Runnable() {

			@Override
			public void run() {
				factory.createProcessLockedOutLoginCommand().process();
			}
		});
	}

	public void onError() {
		handler.run(new Runnable() {

			@Override
			public void run() {
				factory.createProcessFailedLoginCommand().process();
			}
		});
	}
}
