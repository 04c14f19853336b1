/*
 * Holds the menu built by an ApiMenuStore. prefetch fills it ahead of time, provide fills it on
 * demand, reload replaces it, and reset clears it so the next provide asks the store again. The
 * edit-profile and logout entries are not kept and come from the store on every call.
 */
package nl.cyrator.logic.menu;

import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.images.ImageProvider;
import nl.cyrator.logic.menu.stores.ApiMenuStore;
import nl.cyrator.logic.menu.stores.MenuStore;
import nl.cyrator.logic.prefetcher.prefetchable.Prefetchable;
import nl.cyrator.logic.prefetcher.prefetchable.PrefetchableCallback;
import nl.cyrator.logic.theming.ThemingProvider;

/**
 * Keeps the retrieved menu until reset or reload. provide() retrieves it on the calling thread
 * when nothing is kept.
 */
public class MenuProvider implements Prefetchable {

	private final MenuStore store;
	private MenuItemCollection items;

	public MenuProvider(ImageProvider imageProvider, ThemingProvider themingProvider, String cacheDirectory, GuestProvider guestProvider) {
		this.store = new ApiMenuStore(imageProvider, themingProvider, cacheDirectory, guestProvider);
	}

	@Override
	public void prefetch(PrefetchableCallback callback) {
		try {
			items = store.retrieve();
		} finally {
			// finally signals finish() even when retrieve throws; the exception still propagates.
			callback.finish();
		}
	}

	@Override
	public void reset() {
		items = null;
	}

	public MenuItemCollection provide() {
		// Null stands for both never loaded and reset; if retrieve itself returns null, the next
		// call retrieves again.
		if (items == null) {
			items = store.retrieve();
		}
		return items;
	}

	public MenuItemCollection reload() {
		items = store.reload();
		return items;
	}

	public AdditionalMenuItem provideEditProfileItem() {
		return store.retrieveEditProfile();
	}

	public AdditionalMenuItem provideLogoutItem() {
		return store.retrieveLogoutItem();
	}
}
