package nl.cyrator.logic.pages.blocks.searchableList.receivers;

import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.pages.blocks.BlockFactoryFactory;
import nl.cyrator.logic.pages.blocks.ThreadHandler;
import nl.cyrator.logic.pages.blocks.searchableList.SearchableListItemsCallback;
import nl.cyrator.logic.pages.blocks.searchableList.SearchableListView;
import nl.cyrator.logic.pages.blocks.searchableList.api.SearchableListApiCall;

/**
 * A SearchableListRefreshReceiver which receives a refresh call triggered by the view.
 */
public class SearchableListRefreshReceiver {

    private final String url;
    private final SearchableListView view;
    private final ThreadHandler handler;
    private final GuestProvider guestProvider;
    private final BlockFactoryFactory factory;

    /**
     * Constructs a SearchableListRefreshReceiver with an SearchableListView object which
     * will be called when the items should be updated.
     *
     * @param url
     *            The API url.
     * @param view
     *            the view that will be updated.
     * @param handler
     *            The thread handler to be used to run the api calls.
     * @param guestProvider
     *            Guest provider
     */
    public SearchableListRefreshReceiver(final BlockFactoryFactory factory, final String url, final SearchableListView view, final ThreadHandler handler, final GuestProvider guestProvider) {
        this.factory = factory;
        this.url = url;
        this.view = view;
        this.handler = handler;
        this.guestProvider = guestProvider;
    }

    /**
     * Refresh the current collection of items to another collection.
     */
    public void refresh() {
        // Each refresh starts a new thread with a new callback. Earlier refreshes still running
        // are not cancelled and each one delivers its own result.
        new SearchableListApiCall(factory, url, new SearchableListItemsCallback(view, handler), guestProvider).start();
    }
}
