package nl.cyrator.logic.pages.blocks.searchableList.filters;

import java.util.List;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.searchableList.filters.receivers.SearchableListFilterChangedReceiver;

/**
 * The view of a SearchableListFilterBlock inside the filter pane.
 */
public interface FilterBlockView extends BlockView {

    /**
     * Shows the title and one choice per value, the chosen ones marked.
     */
    void showFilter(final String title, final List<String> values, final List<String> chosen);

    /**
     * Each change of the choices is handed to the block with setFilter.
     */
    void listenForSelection(final SearchableListFilterBlock block);

    /**
     * Each change of the choices is told to the receiver, after the block has it.
     */
    void listenForChanges(final SearchableListFilterChangedReceiver receiver);

    /**
     * Unmarks every choice.
     */
    void resetFilters();
}
