/*
 * Display side of one searchable list filter, driven by SearchableListFilterBlock.
 */
package nl.cyrator.logic.pages.blocks.searchableList.filters;

import java.util.List;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.searchableList.filters.receivers.SearchableListFilterChangedReceiver;

public interface FilterBlockView extends BlockView {

    /**
     * chosen is the block's live list, so later setFilter calls change its contents.
     */
    void showFilter(final String title, final List<String> values, final List<String> chosen);

    void listenForSelection(final SearchableListFilterBlock block);

    void listenForChanges(final SearchableListFilterChangedReceiver receiver);

    void resetFilters();
}
