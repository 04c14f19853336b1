/*
 * Wraps a GetApiCall to "menu" as a Callable that yields just the response body. Parameters are
 * fixed at construction, so a later login or a language change needs a new instance.
 */
package nl.cyrator.logic.menu;

import java.util.concurrent.Callable;

import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.GetApiCall;
import nl.cyrator.logic.guests.Guest;
import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.settings.Settings;

/**
 * Fetches the menu JSON for the current language, with guestId when a guest is logged in.
 */
public class MenuApiCall implements Callable<String> {

	private final GetApiCall call;

	public MenuApiCall(String cacheDirectory, GuestProvider guestProvider) {
		ApiParameters parameters = new ApiParameters();
		// A null guest means the request is sent without guestId.
		Guest guest = guestProvider.provide();
		if (guest != null) {
			parameters.put("guestId", guest.getId());
		}
		parameters.put("language", Settings.get("language"));
		call = new GetApiCall("menu", parameters, cacheDirectory);
	}

	@Override
	public String call() throws Exception {
		// Status is not looked at; any content that comes back without an exception is passed on.
		return call.call().getContent();
	}

	public boolean hasCachedContent() {
		return call.hasCachedContent();
	}

	public String cachedContent() {
		return call.cachedContent();
	}
}
