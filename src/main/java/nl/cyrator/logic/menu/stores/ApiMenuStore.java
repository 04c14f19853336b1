/*
 * Loads the app's menu from the API. retrieve runs a MenuApiCall on the shared executor, waits for
 * its result and parses the JSON into a MenuItemCollection plus the edit-profile and logout items.
 * When the call fails with OfflineException, the call's cached content is parsed instead, if it
 * has any. All three results are kept in fields, and the two extra-item getters call retrieve only
 * while their item is still null.
 */
package nl.cyrator.logic.menu.stores;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.api.Exceptions.OfflineException;
import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.images.ImageProvider;
import nl.cyrator.logic.menu.AdditionalMenuItem;
import nl.cyrator.logic.menu.MenuApiCall;
import nl.cyrator.logic.menu.MenuItem;
import nl.cyrator.logic.menu.MenuItemCollection;
import nl.cyrator.logic.theming.ThemingProvider;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiMenuStore implements MenuStore {

	/**
	 * Stays null until a parse succeeds. retrieve returns whatever was last parsed, so a failed
	 * load returns the previous collection, or null.
	 */
	private MenuItemCollection menuItemCollection = null;
	private AdditionalMenuItem editProfileItem;
	private AdditionalMenuItem logoutItem;

	private final ThemingProvider themingProvider;
	private final ImageProvider imageProvider;
	private final String cacheDirectory;
	private final GuestProvider guestProvider;

	public ApiMenuStore(ImageProvider imageProvider, ThemingProvider themingProvider, String cacheDirectory, GuestProvider guestProvider) {
		this.imageProvider = imageProvider;
		this.themingProvider = themingProvider;
		this.cacheDirectory = cacheDirectory;
		this.guestProvider = guestProvider;
	}

	@Override
	public MenuItemCollection retrieve() {
		MenuApiCall api = new MenuApiCall(this.cacheDirectory, this.guestProvider);

		try {
			Future<String> future = InvitadoApplication.executors.submit(api);
			// future.get blocks the calling thread until the API call finishes.
			this.fromString(future.get());
		} catch (InterruptedException e) {
		} catch (ExecutionException e) {
			// Interruption and any failure other than going offline leave the stored fields
			// unchanged.
			if (e.getCause() instanceof OfflineException) {
				if (api.hasCachedContent()) {
					this.fromString(api.cachedContent());
				}
			}
		}

		return this.menuItemCollection;
	}

	@Override
	public MenuItemCollection reload() {
		return this.retrieve();
	}

	/**
	 * Parses items, then editProfileItem, then logoutItem. A JSONException partway through is
	 * printed. Fields assigned before the failure keep their new values, while menuItemCollection
	 * keeps the old one, because it is assigned last.
	 */
	private void fromString(String content) {
		try {
			JSONObject object = new JSONObject(content);

			JSONArray array = object.getJSONArray("items");
			MenuItem[] items = new MenuItem[array.length()];

			for (int i = 0; i < array.length(); i++) {
				JSONObject itemJson = array.getJSONObject(i);

				// customClass is optional and defaults to the empty string; name, icon and page
				// are required.
				String customClass = "";
				if (itemJson.has("customClass")) {
					customClass = itemJson.getString("customClass");
				}

				items[i] = new MenuItem(this.imageProvider, this.themingProvider, itemJson.getString("name"), itemJson.getString("icon"), itemJson.getString("page"), customClass);
			}

			JSONObject itemJson = object.getJSONObject("editProfileItem");

			String customClass = "";
			if (itemJson.has("customClass")) {
				customClass = itemJson.getString("customClass");
			}

			this.editProfileItem = new AdditionalMenuItem(this.imageProvider, this.themingProvider, itemJson.getString("name"), itemJson.getString("icon"), customClass);

			itemJson = object.getJSONObject("logoutItem");

			customClass = "";
			if (itemJson.has("customClass")) {
				customClass = itemJson.getString("customClass");
			}

			this.logoutItem = new AdditionalMenuItem(this.imageProvider, this.themingProvider, itemJson.getString("name"), itemJson.getString("icon"), customClass);

			this.menuItemCollection = new MenuItemCollection(items);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public AdditionalMenuItem retrieveLogoutItem() {
		// A failed retrieve leaves this null, so the next call tries again.
		if (this.logoutItem == null) {
			this.retrieve();
		}

		return this.logoutItem;
	}

	@Override
	public AdditionalMenuItem retrieveEditProfile() {
		// Same lazy load as the logout item: it loads once, and repeats only while the item is
		// null.
		if (this.editProfileItem == null) {
			this.retrieve();
		}

		return this.editProfileItem;
	}
}
