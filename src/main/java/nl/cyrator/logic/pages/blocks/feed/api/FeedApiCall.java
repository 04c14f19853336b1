/*
 * run builds the request parameters, sends a GET to url/feedId with a cache directory, and parses
 * the JSON into FeedItems. It then hands them to FeedInternalRefreshCallback with a flag saying
 * whether this was an append. FeedAppendReceiver starts it with start(), so the network call and
 * the parsing run off the caller's thread.
 */
package nl.cyrator.logic.pages.blocks.feed.api;

import java.util.ArrayList;
import java.util.List;

import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.Exceptions.ApiCallFailedException;
import nl.cyrator.logic.api.Exceptions.InvalidApiSessionException;
import nl.cyrator.logic.api.Exceptions.OfflineException;
import nl.cyrator.logic.api.GetApiCall;
import nl.cyrator.logic.notifications.local.LocalNotificationProvider;
import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockFactoryFactory;
import nl.cyrator.logic.pages.blocks.BlockReferenceStore;
import nl.cyrator.logic.pages.blocks.feed.FeedItem;
import nl.cyrator.logic.pages.blocks.feed.FeedItemCollection;
import nl.cyrator.logic.pages.blocks.feed.refresh.FeedInternalRefreshCallback;
import nl.cyrator.logic.settings.Settings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads feed items on its own thread; a beforeId of 0 or more asks for the items before it. The
 * callback runs once on this thread, with no items on failure (offline, the cached response is
 * used). Each entry of "items" needs "id" and "blocks"; one bad entry empties the result.
 */
public class FeedApiCall extends Thread {

    private final BlockFactoryFactory factory;
    private final int feedId;
    private final String url;
    /**
     * A negative value means a full load. FeedAppendReceiver passes the id from
     * data.items.getFirstId().
     */
    private final int beforeId;
    private final FeedInternalRefreshCallback callback;
    private final String cacheDirectory;
    private final LocalNotificationProvider localNotificationProvider;
    private final int guestId;
    private final BlockReferenceStore referenceStore;

    public FeedApiCall(BlockFactoryFactory factory,
                       int feedId,
                       String url,
                       int beforeId,
                       FeedInternalRefreshCallback callback,
                       String cacheDirectory,
                       LocalNotificationProvider localNotificationProvider,
                       int guestId,
                       BlockReferenceStore referenceStore) {
        this.factory = factory;
        this.feedId = feedId;
        this.url = url;
        this.beforeId = beforeId;
        this.callback = callback;
        this.cacheDirectory = cacheDirectory;
        this.localNotificationProvider = localNotificationProvider;
        this.guestId = guestId;
        this.referenceStore = referenceStore;
    }

    @Override
    public void run() {
        ApiParameters parameters = new ApiParameters();
        parameters.put("guestId", String.valueOf(guestId));
        parameters.put("language", Settings.get("language"));
        // Example: beforeId 42 adds before=42, and the callback gets appended=true. beforeId -1
        // sends no before, and the list is replaced.
        if (beforeId >= 0) {
            parameters.put("before", String.valueOf(beforeId));
        }
        // Example: url ending in "/feeds" with feedId 7 requests "/feeds/7".
        GetApiCall call = new GetApiCall(url + "/" + feedId, parameters, cacheDirectory);

        List<FeedItem> items = new ArrayList<>();
        try {
            // Starts as an empty object so that, offline with no cache, parsing yields no items
            // instead of failing.
            String content = "{}";
            try {
                content = call.call().getContent();
            } catch (OfflineException e) {
                // Only OfflineException falls back to the cache. Any other failure of the call
                // jumps to the catches below.
                if (call.hasCachedContent()) {
                    content = call.cachedContent();
                }
            }
            JSONObject feed = new JSONObject(content);
            if (feed.has("items")) {
                JSONArray array = feed.getJSONArray("items");
                for (int i = 0; i < array.length(); i++) {
                    // getJSONObject, getInt and getJSONArray throw JSONException on a malformed
                    // entry, which is handled by the clear below.
                    JSONObject item = array.getJSONObject(i);
                    items.add(new FeedItem(item.getInt("id"),
                                           BlockCollection.fromJSON(factory, item.getJSONArray("blocks")),
                                           localNotificationProvider,
                                           referenceStore));
                }
            }
        } catch (ApiCallFailedException e) {
            // This failure is only logged, and an invalid session is caught silently below. In
            // both cases the callback still runs, so the view's loader is stopped for these
            // failures too.
            e.printStackTrace();
        } catch (InvalidApiSessionException e) {
        } catch (JSONException e) {
            e.printStackTrace();
            // Drops the items parsed before the bad entry, so a partial page is not shown.
            items.clear();
        }

        // This call runs on the worker thread, and the callback moves the view work to the
        // handler. appended comes from beforeId, so a failed append reports appended=true with no
        // items, which turns appending off.
        callback.process(new FeedItemCollection(items.toArray(new FeedItem[0])), beforeId >= 0);
    }
}
