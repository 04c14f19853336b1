/*
 * Applies a set of filter blocks to a fixed list of items. setFilter and reset change the state
 * kept inside the filter blocks. filter then recomputes the matching items from the full list and
 * hands them to the search receiver, which applies the current search text on top, and it shows
 * the total number of active filters. Every block in filtersBlocks must be a
 * SearchableListFilterBlock, because each loop casts it.
 */
package nl.cyrator.logic.pages.blocks.searchableList.filters.receivers;

import com.google.j2objc.annotations.Weak;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.searchableList.SearchableListItem;
import nl.cyrator.logic.pages.blocks.searchableList.SearchableListItemCollection;
import nl.cyrator.logic.pages.blocks.searchableList.SearchableListView;
import nl.cyrator.logic.pages.blocks.searchableList.filters.SearchableListFilterBlock;
import nl.cyrator.logic.pages.blocks.searchableList.receivers.SearchableListSearchReceiver;

/**
 * A SearchableListFilterReceiver which receives an input event and filters the items.
 */
public class SearchableListFilterReceiver implements Serializable {

    private final SearchableListItemCollection listItems;
    private final BlockCollection filtersBlocks;
    @Weak
    private final SearchableListView view;
    private final SearchableListSearchReceiver searchReceiver;

    /**
     * Constructs a SearchableListFilterReceiver with an SearchableListView object which
     * will be called when the items should be updated.
     *
     * @param listItems
     *            The list that is currently visible to the users.
     * @param filtersBlocks
     */
    public SearchableListFilterReceiver(final SearchableListItemCollection listItems, final BlockCollection filtersBlocks, final SearchableListView view, final SearchableListSearchReceiver searchReceiver) {
        this.listItems = listItems;
        this.filtersBlocks = filtersBlocks;
        this.view = view;
        this.searchReceiver = searchReceiver;
    }

    /**
     * Only clears each block's state; call filter() afterwards to refresh the list and the
     * active-filter count.
     */
    public void reset() {
        for (ContentBlock block : filtersBlocks) {
            SearchableListFilterBlock filterBlock = (SearchableListFilterBlock) block;
            filterBlock.resetFilter();
        }
    }

    /**
     * Updates every block whose alias equals the given one, so duplicate aliases all get the same
     * data; an unknown alias changes nothing.
     */
    public void setFilter(final String alias, final String stringFilterData) {
        for (ContentBlock block : filtersBlocks) {
            SearchableListFilterBlock filterBlock = (SearchableListFilterBlock) block;
            if (filterBlock.getAlias().equals(alias)) {
                filterBlock.setFilter(stringFilterData);
            }
        }
    }

    public void filter() {
        // Goes through the search receiver so the stored search needle is re-applied to the newly
        // filtered items.
        searchReceiver.replaceItems(new SearchableListItemCollection(getFilteredItems()));
        // Example: blocks reporting 2 and 1 active filters give a total of 3, shown as "3".
        Integer totalActiveFilters = 0;
        for (ContentBlock block : filtersBlocks) {
            SearchableListFilterBlock filterBlock = (SearchableListFilterBlock) block;
            totalActiveFilters += filterBlock.getNumberActiveFilters();
        }
        view.setNumberActiveFilters(totalActiveFilters.toString());
    }

    public List<SearchableListItem> getFilteredItems() {
        List<SearchableListItem> filteredItems = new ArrayList<>();
        // Always starts from the full listItems, not the visible subset, and keeps their order.
        for (final SearchableListItem item : listItems.getAllAsList()) {
            boolean pass = true;
            for (ContentBlock block : filtersBlocks) {
                // Blocks combine with AND: once a block rejects the item, the remaining blocks are
                // skipped; with no blocks every item passes.
                if (!pass) continue;

                SearchableListFilterBlock filterBlock = (SearchableListFilterBlock) block;
                pass = filterBlock.filter(item.getValuesForFilter(filterBlock.getFilterFor()));
            }
            if (pass) {
                filteredItems.add(item);
            }
        }
        return filteredItems;
    }
}
