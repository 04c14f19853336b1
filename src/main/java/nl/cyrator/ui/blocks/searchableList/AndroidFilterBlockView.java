/*
 * Filter block for a searchable list. showFilter builds a checkbox per value, and every checkbox
 * change goes through changed(), which rebuilds the whole checked set from the container each
 * time. The block and receiver fields are set by listenForSelection and listenForChanges. If
 * either is still null when a box changes, that step is skipped.
 */
package nl.cyrator.ui.blocks.searchableList;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import nl.cyrator.logic.pages.blocks.searchableList.filters.FilterBlockView;
import nl.cyrator.logic.pages.blocks.searchableList.filters.SearchableListFilterBlock;
import nl.cyrator.logic.pages.blocks.searchableList.filters.receivers.SearchableListFilterChangedReceiver;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.AndroidBlockView;

import org.json.JSONArray;

/**
 * One checkbox per filter value. Every change writes the checked values to the block as a JSON
 * array, then notifies the receiver.
 */
public class AndroidFilterBlockView extends AndroidBlockView implements FilterBlockView {

	private SearchableListFilterBlock block;
	private SearchableListFilterChangedReceiver receiver;

	public AndroidFilterBlockView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void showFilter(String title, List<String> values, List<String> chosen) {
		((TextView) findViewById(R.id.filter_title)).setText(title);
		ViewGroup container = (ViewGroup) findViewById(R.id.filter_values);
		for (String value : values) {
			CheckBox box = new CheckBox(getContext());
			box.setText(value);
			// The checked state is set before the listener is attached, so pre-checking the chosen
			// values does not trigger changed().
			box.setChecked(chosen.contains(value));
			box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					changed();
				}
			});
			container.addView(box);
		}
	}

	/**
	 * Reads the state from the checkboxes instead of tracking it, so the result is always the
	 * current set in display order. With values A, B and C, and A and C checked, it stores
	 * ["A","C"].
	 */
	private void changed() {
		if (block != null) {
			ViewGroup container = (ViewGroup) findViewById(R.id.filter_values);
			List<String> checked = new ArrayList<>();
			for (int i = 0; i < container.getChildCount(); i++) {
				// Every child of the container is cast to CheckBox, since showFilter adds only
				// checkboxes there.
				CheckBox box = (CheckBox) container.getChildAt(i);
				if (box.isChecked()) {
					checked.add(box.getText().toString());
				}
			}
			// With nothing checked, the stored filter is "[]", not null.
			block.setFilter(new JSONArray(checked).toString());
		}
		// The receiver is told after the block is updated, so it can read the new filter.
		if (receiver != null) {
			receiver.changed();
		}
	}

	@Override
	public void listenForSelection(SearchableListFilterBlock block) {
		this.block = block;
	}

	@Override
	public void listenForChanges(SearchableListFilterChangedReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public void resetFilters() {
		ViewGroup container = (ViewGroup) findViewById(R.id.filter_values);
		for (int i = 0; i < container.getChildCount(); i++) {
			// Each box that was checked fires its listener, so the receiver is told once per box.
			((CheckBox) container.getChildAt(i)).setChecked(false);
		}
	}
}
