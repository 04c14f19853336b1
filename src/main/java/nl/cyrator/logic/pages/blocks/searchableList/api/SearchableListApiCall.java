/*
 * Fetches searchable-list items on its own thread and always hands a collection to the callback.
 * run builds a GET call with the current guest id and the language setting, and falls back to
 * cached content when offline. It parses the page JSON and turns the items array in the first
 * block's options into SearchableListItems through the list block factory. Caught failures leave
 * the list empty, so callback.process still runs on this worker thread, then with an empty
 * collection.
 */
package nl.cyrator.logic.pages.blocks.searchableList.api;

import java.util.ArrayList;
import java.util.List;

import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.Exceptions.ApiCallFailedException;
import nl.cyrator.logic.api.Exceptions.InvalidApiSessionException;
import nl.cyrator.logic.api.Exceptions.OfflineException;
import nl.cyrator.logic.api.GetApiCall;
import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.pages.blocks.BlockFactoryFactory;
import nl.cyrator.logic.pages.blocks.searchableList.SearchableListBlockFactory;
import nl.cyrator.logic.pages.blocks.searchableList.SearchableListItem;
import nl.cyrator.logic.pages.blocks.searchableList.SearchableListItemCollection;
import nl.cyrator.logic.settings.Settings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchableListApiCall extends Thread {

    private final String url;
    private final SearchableListApiCallback callback;
    private final GuestProvider guestProvider;
    private final BlockFactoryFactory factory;

    public SearchableListApiCall(final BlockFactoryFactory factory, final String url, final SearchableListApiCallback callback, final GuestProvider guestProvider) {
        this.factory = factory;
        this.url = url;
        this.callback = callback;
        this.guestProvider = guestProvider;
    }

    @Override
    public void run() {
        ApiParameters parameters = new ApiParameters();
        parameters.put("guestId", guestProvider.provide().getId());
        parameters.put("language", Settings.get("language"));
        GetApiCall getApiCall = new GetApiCall(url, parameters);

        List<SearchableListItem> fetchedItems = new ArrayList<>();
        SearchableListBlockFactory listBlockFactory = (SearchableListBlockFactory)factory.create("searchableList");
        try {
            // If the call is offline and has no cache, "{}" parses fine, but
            // getJSONArray("blocks") then throws a JSONException that is caught below, so the
            // result is an empty collection.
            String contents = "{}";
            try {
                contents = getApiCall.call().getContent();
            } catch (OfflineException e) {
                if (getApiCall.hasCachedContent()) {
                    contents = getApiCall.cachedContent();
                }
            }
            JSONObject page = new JSONObject(contents);
            // Only the first block of the page is read; an empty blocks array or a missing options
            // or items key throws JSONException and yields no items.
            JSONObject firstBlock = page.getJSONArray("blocks").getJSONObject(0);
            JSONArray items = firstBlock.getJSONObject("options").getJSONArray("items");
            fetchedItems.addAll(listBlockFactory.createItems(items));

        } catch (ApiCallFailedException e) {
            e.printStackTrace();
        } catch (InvalidApiSessionException e) {
            // User logged out. Load default contents
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Sits outside the try so that it also runs after each caught exception, delivering
        // whatever was collected, possibly nothing.
        callback.process(new SearchableListItemCollection(fetchedItems));
    }
}
