/*
 * Forwards each filter click to the view's toggleFilterScreen; @Weak makes j2objc-translated code
 * hold the view weakly, so the listener does not keep it alive.
 */
package nl.cyrator.logic.pages.blocks.searchableList.filters.listeners;

import com.google.j2objc.annotations.Weak;

import nl.cyrator.logic.pages.blocks.searchableList.SearchableListView;

public class SearchableListFilterClickListener {

    @Weak
    private final SearchableListView view;

    public SearchableListFilterClickListener(final SearchableListView view) {
        this.view = view;
    }

    public void onClick() {
        view.toggleFilterScreen();
    }
}
