/*
 * Runs one login request on its own thread and reports the outcome through a LoginApiCallback.
 * Login is either by a stored session token or by email plus code. run clears the application's
 * session token and posts to one of two endpoints with the language setting. A 200 response goes
 * to proceedLogin, a 401 goes to lockedOut, and any other status goes to onError. When offline,
 * run falls back to content the call has cached. proceedLogin builds and saves a Guest from the
 * JSON and stores any returned apiSessionToken before reporting success.
 */
package nl.cyrator.logic.screens.login.api;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.ApiResult;
import nl.cyrator.logic.api.Exceptions.ApiCallFailedException;
import nl.cyrator.logic.api.Exceptions.InvalidApiSessionException;
import nl.cyrator.logic.api.Exceptions.OfflineException;
import nl.cyrator.logic.api.PostApiCall;
import nl.cyrator.logic.guests.Guest;
import nl.cyrator.logic.guests.GuestFactory;
import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.settings.Settings;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * As a Thread, each instance can be started only once, so a new object is needed for every login
 * attempt.
 */
public class LoginApiCall extends Thread {

	private final GuestProvider guestProvider;
	private final GuestFactory guestFactory;
	private final String code;
    private final String email;
	private final LoginApiCallback callback;
	private final String sessionToken;
    private final String cacheDirectory;

	public LoginApiCall(GuestProvider guestProvider, GuestFactory guestFactory, String code, String email, LoginApiCallback callback, String cacheDirectory) {
		this.guestProvider = guestProvider;
		this.guestFactory = guestFactory;
		this.code = code;
        this.email = email;
		this.callback = callback;
		sessionToken = null;
        this.cacheDirectory = cacheDirectory;
	}

	/**
	 * Leaves code and email null; a non-null sessionToken is what makes run choose the token
	 * endpoint.
	 */
	public LoginApiCall(GuestProvider guestProvider, GuestFactory guestFactory, String sessionToken, LoginApiCallback callback, String cacheDirectory) {
		this.guestProvider = guestProvider;
		this.guestFactory = guestFactory;
		this.code = null;
        this.email = null;
		this.sessionToken = sessionToken;
		this.callback = callback;
        this.cacheDirectory = cacheDirectory;
	}

	public void run() {
		// Clears any previous token first, so that only a successful proceedLogin leaves a token
		// set.
		InvitadoApplication.getInstance().setSessionToken("");
		ApiParameters options = new ApiParameters();

		ApiParameters data = new ApiParameters();
		PostApiCall call;
		if(sessionToken != null) {
			data.put("sessionToken", sessionToken);
			options.put("language", Settings.get("language"));
			call = new PostApiCall("sessionToken/loginsV2", options, data, cacheDirectory);
		} else {
			data.put("email", email);
			// The invitation code is sent under the password key.
			data.put("password", code);
			options.put("language", Settings.get("language"));
			call = new PostApiCall("login", options, data, cacheDirectory);
		}

		try {
			ApiResult result = call.call();
			if(result.getStatus() == 200) {
				proceedLogin(result.getContent());
			} else if(result.getStatus() == 401) {
				callback.lockedOut();
			} else {
				callback.onError();
			}
		} catch (ApiCallFailedException e) {
			e.printStackTrace();
				callback.onError();
		} catch (InvalidApiSessionException e) {
			callback.onError();
		} catch (OfflineException e) {
			// Offline is the only failure that can still log in, using the response cached for
			// this call under cacheDirectory.
			if(call.hasCachedContent()) {
				proceedLogin(call.cachedContent());
			} else {
				callback.onError();
			}
		}
	}

	private void proceedLogin(String json) {
		try {
			JSONObject result = new JSONObject(json);
			Guest guest = guestFactory.create(result);
			guestProvider.save(guest);

			// With apiSessionToken present, the token is stored app-wide and passed to onSuccess;
			// without it, onSuccess receives null and the cleared token stays empty.
			if(result.has("apiSessionToken")) {
				InvitadoApplication.getInstance().setSessionToken(result.getString("apiSessionToken"));
				callback.onSuccess(result.getString("apiSessionToken"));
			} else {
				callback.onSuccess(null);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			callback.onError();
		}
	}
}
