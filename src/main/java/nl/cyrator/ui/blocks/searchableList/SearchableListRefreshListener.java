/*
 * Forwards a swipe-to-refresh gesture from SwipeRefreshLayout straight to the receiver's
 * refresh(), adding no logic of its own; the receiver is fixed at construction.
 */
package nl.cyrator.ui.blocks.searchableList;

import android.support.v4.widget.SwipeRefreshLayout;

import nl.cyrator.logic.pages.blocks.searchableList.receivers.SearchableListRefreshReceiver;

public class SearchableListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	private final SearchableListRefreshReceiver receiver;

	public SearchableListRefreshListener(SearchableListRefreshReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public void onRefresh() {
		receiver.refresh();
	}
}
