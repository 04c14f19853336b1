/*
 * Starts logins from the login screen without waiting for their result. Each login overload
 * ignores an empty input, shows the loading indicator, and starts a LoginApiCall thread. That
 * thread gets a fresh LoginApiCallback built from the registry, command factory and thread
 * handler. Success, lockout and errors arrive later through that callback, never as a return
 * value.
 */
package nl.cyrator.logic.screens.login.receivers;

import nl.cyrator.logic.guests.GuestFactory;
import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.pages.blocks.ThreadHandler;
import nl.cyrator.logic.registry.Registry;
import nl.cyrator.logic.screens.login.InvitadoLoginCommandFactory;
import nl.cyrator.logic.screens.login.api.LoginApiCall;
import nl.cyrator.logic.screens.login.api.LoginApiCallback;

public class LoginReceiver {

	private final GuestProvider guestProvider;
	private final GuestFactory guestFactory;
	private final Registry registry;
	private final InvitadoLoginCommandFactory factory;
	private final ThreadHandler handler;
    private String cacheDirectory;

	public LoginReceiver(GuestProvider guestProvider, GuestFactory guestFactory, Registry registry, InvitadoLoginCommandFactory factory, ThreadHandler handler, String cacheDirectory) {
		this.guestProvider = guestProvider;
		this.guestFactory = guestFactory;
		this.registry = registry;
		this.factory = factory;
		this.handler = handler;
        this.cacheDirectory = cacheDirectory;
	}

	/**
	 * sessionToken must be non-null, because equals is called on it; an empty token returns
	 * without showing loading or contacting the API.
	 */
	public void login(String sessionToken) {
		if(sessionToken.equals(""))
			return;

		factory.createShowLoadingLoginCommand().show();
		LoginApiCall call = new LoginApiCall(guestProvider, guestFactory, sessionToken, new LoginApiCallback(registry, factory, handler), cacheDirectory);
		call.start();
	}
	/**
	 * Only the invitation code is checked for emptiness; email is passed through as given.
	 */
	public void login(String invitationCode, String email) {
		if(invitationCode.equals(""))
			return;

		factory.createShowLoadingLoginCommand().show();
		LoginApiCall call = new LoginApiCall(guestProvider, guestFactory, invitationCode, email, new LoginApiCallback(registry, factory, handler), cacheDirectory);
		call.start();
	}
}
