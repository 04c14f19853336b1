/*
 * reload asks "localnotifications" for the current guest and parses the whole "notifications"
 * array. It then schedules the future entries through the factory and only after that swaps in the
 * new list. provide returns that list object itself, not a copy. prefetch runs reload and always
 * signals finish, while reset drops to an empty list without unscheduling anything. The badge
 * methods share one lock, so an increment's read and write are never interleaved with another
 * badge call.
 */
package nl.cyrator.logic.notifications.local;

import java.util.ArrayList;
import java.util.List;

import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.ApiResult;
import nl.cyrator.logic.api.GetApiCall;
import nl.cyrator.logic.api.Exceptions.ApiCallFailedException;
import nl.cyrator.logic.api.Exceptions.InvalidApiSessionException;
import nl.cyrator.logic.api.Exceptions.OfflineException;
import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.prefetcher.prefetchable.Prefetchable;
import nl.cyrator.logic.prefetcher.prefetchable.PrefetchableCallback;
import nl.cyrator.logic.registry.Registry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the last list from "localnotifications"; a failed reload leaves it unchanged, and offline
 * the cached reply is used. Each reload schedules those whose time (epoch ms) is still ahead. The
 * badge number is kept in the registry.
 */
public class LocalNotificationProvider implements Prefetchable {

	private static final String BADGE_KEY = "badgeNumber";

	private final Registry registry;
	private final LocalNotificationFactory factory;
	private final GuestProvider guestProvider;
	private final String cacheDirectory;

	/**
	 * Replaced as a whole, never changed in place by this class.
	 */
	private List<LocalNotification> notifications = new ArrayList<LocalNotification>();

	public LocalNotificationProvider(Registry registry, LocalNotificationFactory factory, GuestProvider guestProvider, String cacheDirectory) {
		this.registry = registry;
		this.factory = factory;
		this.guestProvider = guestProvider;
		this.cacheDirectory = cacheDirectory;
	}

	@Override
	public void prefetch(PrefetchableCallback callback) {
		try {
			reload();
		} finally {
			callback.finish();
		}
	}

	@Override
	public void reset() {
		notifications = new ArrayList<LocalNotification>();
	}

	public List<LocalNotification> provide() {
		return notifications;
	}

	public void reload() {
		ApiParameters parameters = new ApiParameters();
		// Needs a guest: a null from guestProvider throws NullPointerException before any request
		// is made.
		parameters.put("guestId", guestProvider.provide().getId());
		GetApiCall call = new GetApiCall("localnotifications", parameters, cacheDirectory);
		String content = null;
		try {
			ApiResult result = call.call();
			// Any other status leaves content null, so the kept list stays as it was.
			if (result.getStatus() == 200) {
				content = result.getContent();
			}
		} catch (OfflineException e) {
			// Offline without a cached reply also leaves content null.
			content = call.hasCachedContent() ? call.cachedContent() : null;
		} catch (ApiCallFailedException e) {
			e.printStackTrace();
		} catch (InvalidApiSessionException e) {
			e.printStackTrace();
		}
		if (content == null) {
			return;
		}
		try {
			JSONArray array = new JSONObject(content).getJSONArray("notifications");
			List<LocalNotification> list = new ArrayList<LocalNotification>();
			// Every entry is parsed before anything is scheduled, so one bad entry throws, nothing
			// is scheduled and the old list stays.
			for (int i = 0; i < array.length(); i++) {
				list.add(LocalNotification.fromJSON(array.getJSONObject(i)));
			}
			long now = System.currentTimeMillis();
			for (LocalNotification notification : list) {
				// Example: an entry without time has 0, which is never greater than now, so it
				// stays in the list but is not scheduled.
				if (notification.getTime() > now) {
					factory.schedule(notification);
				}
			}
			notifications = list;
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public synchronized void incrementBadgeNumber(int number) {
		// Example: stored "3" plus 2 stores "5"; the nested getBadgeNumber call re-enters the same
		// lock, which Java allows.
		registry.setString(BADGE_KEY, String.valueOf(getBadgeNumber() + number));
	}

	public synchronized void resetBadgeNumber() {
		registry.setString(BADGE_KEY, "0");
	}

	public synchronized int getBadgeNumber() {
		// A stored value that is not an integer throws NumberFormatException.
		return Integer.parseInt(registry.getString(BADGE_KEY, "0"));
	}
}
