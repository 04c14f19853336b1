/*
 * Holds the side selector and the list of one searchable list view. It links the selector to the
 * list when the data changes, and has the selector redraw when the data is invalidated.
 */
package nl.cyrator.ui.blocks.searchableList;

import android.widget.ListView;

/**
 * Keeps the side index in step with the list. Called by SearchableListAdapter, not by Android.
 */
public class SearchableListDataSetListener {

	private final SideSelector sideSelector;
	private final ListView list;

	public SearchableListDataSetListener(SideSelector sideSelector, ListView list) {
		this.sideSelector = sideSelector;
		this.list = list;
	}

	public void onDataSetChanged(String[] sections, boolean showIndex) {
		// With the index off or no adapter on the list yet, the selector is left as it was.
		if (showIndex && list.getAdapter() != null) {
			sideSelector.setListView(list);
		}
	}

	public void onDataSetInvalidated() {
		// Only asks the selector to redraw itself.
		sideSelector.invalidate();
	}
}
