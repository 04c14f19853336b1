package nl.cyrator.logic.pages.blocks.searchableList;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.pages.blocks.searchableList.filters.listeners.SearchableListFilterClickListener;
import nl.cyrator.logic.pages.blocks.searchableList.filters.receivers.SearchableListFilterChangedReceiver;
import nl.cyrator.logic.pages.blocks.searchableList.filters.receivers.SearchableListFilterReceiver;
import nl.cyrator.logic.pages.blocks.searchableList.receivers.SearchableListRefreshReceiver;
import nl.cyrator.logic.pages.blocks.searchableList.receivers.SearchableListSearchReceiver;
import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.InvitadoFont;

/**
 * The view part of an SearchableListBlock.
 */
public interface SearchableListView extends BlockView {

    /**
     * Apply a theme to the view.
     *
     * @param theming
     *            A SearchableListTheming object that holds all theming for this view.
     */
    void applyTheme(SearchableListTheming theming);

    /**
     * Show a search input where the user can search for content.
     *
     * @param searchReceiver
     *            The receiver which filters the list with content.
     */
    void listenForSearch(SearchableListSearchReceiver searchReceiver);

    /**
     * Listen for parent view to show / hide filter screen.
     * @param filterClickListener
     */
    void listenForFilter(SearchableListFilterReceiver filterReceiver, SearchableListFilterClickListener filterClickListener);

    /**
     * Listen for pull to refresh.
     *
     * @param refreshReceiver
     *            The receiver which loads another collection of content.
     */
    void listenForRefresh(SearchableListRefreshReceiver refreshReceiver);

    /**
     * Update the items which are visible in the list to the users.
     *
     * @param items
     *            A collection of content which should be visible to the users.
     */
    void replaceItems(final SearchableListItemCollection items);

    /**
     * Tell the pull to refresh that it has completed refreshing.
     */
    void stopRefreshing();

    /**
     * Tell the view whether or not to show sections in the list.
     * This shows a letter above a group of items with the same first character.
     *
     * @param status
     *            True to show the sections, false to hide them.
     */
    void showSections(boolean status);

    /**
     * Tell the view whether or not to show a vertical index on the right to
     * jump to the first item with a certain letter.
     *
     * @param status
     *            True to show the index, false to hide it.
     */
    void showIndex(boolean status);

    /**
     * Show content in the search content part of the view.
     * @param title
     * @param text
     */
    void showSearchContent(final String title, final String text);

    /**
     * Show filter blocks in the list view
     */
    void showFilterBlocks(final BlockViewCollection blockViews, final SearchableListFilterChangedReceiver receiver);

    /**
     * Shows how many items pass the current filters. The count comes from getFilteredItems, so any
     * active search is not taken into account.
     */
    void updateResultCount(final Integer resultCount);

    /**
     * Takes a string, not a number. SearchableListFilterReceiver passes the total of active
     * filters across all filter blocks as text.
     */
    void setNumberActiveFilters(final String numberActiveFilters);

    /**
     * Called on every filter button click by SearchableListFilterClickListener, so each call flips
     * the filter screen between shown and hidden.
     */
    void toggleFilterScreen();

    /**
     * The following setters theme the filter screen header: background, icon, title, label and the
     * active-filter counter.
     */
    void setFilterBackgroundColor(final InvitadoColor filterBackgroundColor);

    void setFilterIcon(final Image filterIcon);

    void setFilterTitle(final String filterTitle);

    void setFilterTitleColor(final InvitadoColor filterTitleColor);

    void setFilterTitleFont(final InvitadoFont filterTitleFont);

    void setFilterLabel(final String filterLabel);

    void setFilterLabelColor(final InvitadoColor filterLabelColor);

    void setFilterLabelFont(final InvitadoFont filterLabelFont);

    void setNumberActiveFiltersColor(final InvitadoColor numberActiveFiltersColor);

    void setNumberActiveFiltersFont(final InvitadoFont numberActiveFiltersFont);

    void setCloseFilterIcon(final Image closeFilterIcon);

    /**
     * Theming and text for the title of the detail part of the filter screen.
     */
    void setDetailTitleColor(final InvitadoColor detailTitleColor);

    void setDetailTitleFont(final InvitadoFont detailTitleFont);

    void setDetailTitleText(final String detailTitleText);

    /**
     * Theming and text for the button on the filter screen.
     */
    void setButtonText(final String buttonText);

    void setButtonColor(final InvitadoColor buttonColor);

    void setButtonFont(final InvitadoFont buttonFont);

    void setButtonBackgroundColor(final InvitadoColor buttonBackgroundColor);

    void setButtonTextColor(final InvitadoColor buttonTextColor);

    /**
     * Theming and text for the control that clears the filters.
     */
    void setClearFilterText(final String clearFilterText);

    void setClearFilterColor(final InvitadoColor clearFilterColor);

    void setClearFilterFont(final InvitadoFont clearFilterFont);
}
