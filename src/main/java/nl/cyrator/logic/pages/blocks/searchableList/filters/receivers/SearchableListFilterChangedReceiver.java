/*
 * When a filter changes, changed recomputes the filtered items through the filter receiver and
 * passes only their count to the view's updateResultCount; the visible list is not replaced here.
 */
package nl.cyrator.logic.pages.blocks.searchableList.filters.receivers;

import nl.cyrator.logic.pages.blocks.searchableList.SearchableListView;

public class SearchableListFilterChangedReceiver {

    private final SearchableListView view;
    private final SearchableListFilterReceiver receiver;

    public SearchableListFilterChangedReceiver(final SearchableListView view, final SearchableListFilterReceiver receiver) {
        this.view = view;
        this.receiver = receiver;
    }

    public void changed() {
       view.updateResultCount(receiver.getFilteredItems().size());
    }
}
