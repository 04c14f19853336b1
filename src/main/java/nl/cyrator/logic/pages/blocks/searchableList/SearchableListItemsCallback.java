/*
 * Receives refreshed items for a searchable list and applies them to the view through the thread
 * handler, replacing the items and then ending the refresh state.
 */
package nl.cyrator.logic.pages.blocks.searchableList;

import com.google.j2objc.annotations.Weak;

import nl.cyrator.logic.pages.blocks.ThreadHandler;
import nl.cyrator.logic.pages.blocks.searchableList.api.SearchableListApiCallback;

/**
 * SearchableListItemsCallback defines a callback for when the SearchableListBlock needs to refresh its items.
 *
 */
public class SearchableListItemsCallback implements SearchableListApiCallback {

	/**
	 * Weak for j2objc translation, so this callback holds no strong reference to the view.
	 */
	@Weak
	private final SearchableListView view;
	private final ThreadHandler handler;
	
	public SearchableListItemsCallback(SearchableListView view, ThreadHandler handler){
		this.view = view;
		this.handler = handler;
	}
	
	
	@Override
	public void process(final SearchableListItemCollection items) {
		handler.run(new Runnable() {
			@Override
			public void run() {
				view.replaceItems(items);
				view.stopRefreshing();
			}
		});
	}

	
	
}
