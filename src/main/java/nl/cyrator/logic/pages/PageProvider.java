/*
 * reload sends guestId and language to "pages". parse then builds a fresh alias-to-page map and
 * publishes it with one volatile write, so provide returns either the old or the new unmodifiable
 * map, never a half-built one. The provider also owns the BlockFactoryFactory that parse hands to
 * BlockCollection.fromJSON. It is built once in the constructor with this provider passed in,
 * which is how qrscan blocks receive it. prefetch wraps reload and always calls finish; reset
 * publishes an empty map.
 */
package nl.cyrator.logic.pages;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import nl.cyrator.logic.analytics.AnalyticsTracker;
import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.Exceptions.ApiCallFailedException;
import nl.cyrator.logic.api.Exceptions.InvalidApiSessionException;
import nl.cyrator.logic.api.Exceptions.OfflineException;
import nl.cyrator.logic.api.GetApiCall;
import nl.cyrator.logic.cache.CacheConfiguration;
import nl.cyrator.logic.crashlytics.CrashlyticsTracker;
import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.ibeacons.BeaconReceiver;
import nl.cyrator.logic.images.ImageProvider;
import nl.cyrator.logic.notifications.local.LocalNotificationProvider;
import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockFactoryFactory;
import nl.cyrator.logic.pages.blocks.BlockReferenceStore;
import nl.cyrator.logic.prefetcher.prefetchable.Prefetchable;
import nl.cyrator.logic.prefetcher.prefetchable.PrefetchableCallback;
import nl.cyrator.logic.registry.Registry;
import nl.cyrator.logic.settings.Settings;
import nl.cyrator.logic.theming.ThemingProvider;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the pages from the "pages" API call and keeps them by alias. Offline, the cached response
 * is used; when nothing can be loaded, the pages from before stay. A page whose blocks cannot be
 * read is left out and logged to Crashlytics.
 */
public class PageProvider implements Prefetchable {

	private final GuestProvider guestProvider;
	private final CacheConfiguration cacheConfiguration;
	private final CrashlyticsTracker crashlyticsTracker;
	private final BlockFactoryFactory blockFactoryFactory;
	/**
	 * Volatile so a map published by reload on one thread is seen by provide on another; a
	 * published map is never modified.
	 */
	private volatile Map<String, Page> pages = Collections.emptyMap();

	public PageProvider(LocalNotificationProvider localNotificationProvider, GuestProvider guestProvider, ImageProvider imageProvider,
			ThemingProvider themingProvider, Registry registry, AnalyticsTracker analyticsTracker, BeaconReceiver beaconReceiver,
			CacheConfiguration cacheConfiguration, CrashlyticsTracker crashlyticsTracker, BlockReferenceStore referenceStore) {
		this.guestProvider = guestProvider;
		this.cacheConfiguration = cacheConfiguration;
		this.crashlyticsTracker = crashlyticsTracker;
		// Runs last, so the other fields are already set when this provider is handed to the
		// factory.
		this.blockFactoryFactory = new BlockFactoryFactory(this, localNotificationProvider, guestProvider, imageProvider,
				themingProvider, registry, analyticsTracker, beaconReceiver, cacheConfiguration, crashlyticsTracker, referenceStore);
	}

	public Map<String, Page> provide() {
		return pages;
	}

	public BlockFactoryFactory getBlockFactoryFactory() {
		return blockFactoryFactory;
	}

	@Override
	public void prefetch(PrefetchableCallback callback) {
		try {
			reload();
		} finally {
			callback.finish();
		}
	}

	public void reload() {
		ApiParameters parameters = new ApiParameters();
		// A null guest from guestProvider throws NullPointerException here, before any request.
		parameters.put("guestId", guestProvider.provide().getId());
		parameters.put("language", Settings.get("language"));
		GetApiCall call = new GetApiCall("pages", parameters, cacheConfiguration.directory());
		String content = null;
		try {
			// The HTTP status is not checked; whatever content comes back is parsed.
			content = call.call().getContent();
		} catch (OfflineException e) {
			if (call.hasCachedContent())
				content = call.cachedContent();
		} catch (ApiCallFailedException e) {
			e.printStackTrace();
		} catch (InvalidApiSessionException e) {
		}
		// Content stays null after a failed call, an invalid session, or offline without a cached
		// reply.
		if (content != null)
			parse(content);
	}

	private void parse(String content) {
		try {
			JSONArray array = new JSONObject(content).getJSONArray("pages");
			Map<String, Page> loaded = new HashMap<String, Page>();
			for (int i = 0; i < array.length(); i++) {
				JSONObject page = array.getJSONObject(i);
				// Read outside the inner try, so a page without alias aborts the whole parse and
				// keeps the old map.
				String alias = page.getString("alias");
				try {
					// A missing title becomes an empty string; a duplicate alias replaces the
					// earlier page in the map.
					loaded.put(alias, new RegularPage(alias, page.optString("title", ""),
							BlockCollection.fromJSON(blockFactoryFactory, page.getJSONArray("blocks"))));
				} catch (JSONException e) {
					crashlyticsTracker.log("Page " + alias + " could not be read: " + e.getMessage());
				}
			}
			// Example: of three pages, the second has an unknown block type. BlockFactoryFactory's
			// fallback throws JSONException for that page only, so the map holds the first and
			// third.
			pages = Collections.unmodifiableMap(loaded);
		} catch (JSONException e) {
			// A reply without a "pages" array ends here, and the old map stays.
			e.printStackTrace();
		}
	}

	@Override
	public void reset() {
		pages = Collections.emptyMap();
	}

}
