package nl.cyrator.logic.pages.blocks.searchableList.receivers;

import com.google.j2objc.annotations.Weak;

import nl.cyrator.logic.pages.blocks.searchableList.SearchableListItemCollection;
import nl.cyrator.logic.pages.blocks.searchableList.SearchableListView;

/**
 * A SearchableListSearchReceiver which receives an input event and filters the items.
 */
public class SearchableListSearchReceiver {

    @Weak
    private final SearchableListView view;
    private SearchableListItemCollection items;
    /**
     * Starts empty and remembers the last search, so replaceItems can apply it again to new items.
     */
    private String needle = "";

    /**
     * Constructs a SearchableListSearchReceiver with an SearchableListView object which
     * will be called when the items should be updated.
     *
     * @param items
     *            The list that is currently visible to the users.
     */
    public SearchableListSearchReceiver(final SearchableListItemCollection items, final SearchableListView view) {
        this.items = items;
        this.view = view;
    }

    /**
     * Filters the items with a certain needle.
     *
     * @param needle
     *            The string to search the items for.
     */
    public void search(final String needle) {
        this.needle = needle;
        view.replaceItems(items.search(needle));
    }

    /**
     * Prepares a new collection of items which the receiver can be filtered on.
     *
     * @param items
     *            An SearchableListItemCollection object which is currently in use by the user.
     */
    public void replaceItems(final SearchableListItemCollection items) {
        this.items = items;
        // Applies the stored search to the new items, so fresh data does not drop the user's
        // query.
        search(needle);
    }
}
