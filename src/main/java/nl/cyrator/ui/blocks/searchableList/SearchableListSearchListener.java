/*
 * Bridges the search field's TextWatcher callbacks to the logic layer's receiver, so searching can
 * be handled without touching Android widgets.
 */
package nl.cyrator.ui.blocks.searchableList;

import android.text.Editable;
import android.text.TextWatcher;

import nl.cyrator.logic.pages.blocks.searchableList.receivers.SearchableListSearchReceiver;

/**
 * Sends the search field's full text to the receiver after every change.
 */
public class SearchableListSearchListener implements TextWatcher {

	private final SearchableListSearchReceiver receiver;

	public SearchableListSearchListener(SearchableListSearchReceiver receiver) {
		this.receiver = receiver;
	}

	/**
	 * The before and during callbacks stay empty; only afterTextChanged reports, once per edit,
	 * with the whole text rather than the changed range.
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		receiver.search(s.toString());
	}
}
