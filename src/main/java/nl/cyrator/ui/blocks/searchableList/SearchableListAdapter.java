/*
 * Feeds a ListView with searchable list items in one of two modes chosen by replaceItems. In plain
 * mode rows are read straight from the item collection. In section mode rows come from a flat list
 * in which each section's title string is followed by that section's items. Row counts, section
 * lookups and getView all branch on the same showSections flag, and each row's content is rebuilt
 * from the item's blocks. Every data change is also reported to a listener together with the
 * section titles and the index flag.
 */
package nl.cyrator.ui.blocks.searchableList;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import java.util.ArrayList;

import nl.cyrator.logic.messagebus.MessageBus;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.pages.blocks.searchableList.SearchableListItem;
import nl.cyrator.logic.pages.blocks.searchableList.SearchableListItemCollection;
import nl.cyrator.logic.pages.contexts.BaseContext;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.blocks.AndroidThreadHandler;
import nl.cyrator.ui.blocks.AndroidViewFactoryFactory;

public class SearchableListAdapter extends ArrayAdapter<SearchableListItem> implements SectionIndexer {
	private boolean showSections;
	private boolean showIndex;
	/**
	 * Filled only in section mode, with header Strings and SearchableListItem objects interleaved
	 * and told apart by instanceof.
	 */
	private ArrayList<Object> itemsWithSections;
	private SearchableListItemCollection items;
	private final AndroidMainScreen activity;
	private final AndroidViewFactoryFactory factory;
	private final BaseContext context;
	private final MessageBus messageBus;
	private final SearchableListDataSetListener dataSetListener;

	public SearchableListAdapter(AndroidMainScreen activity, AndroidViewFactoryFactory factory, BaseContext context, MessageBus messageBus, SearchableListDataSetListener dataSetListener) {
		this(activity, new SearchableListItemCollection(), factory, context, messageBus, dataSetListener);
	}

	private SearchableListAdapter(AndroidMainScreen activity, SearchableListItemCollection items, AndroidViewFactoryFactory factory, BaseContext context, MessageBus messageBus, SearchableListDataSetListener dataSetListener) {
		// The list handed to ArrayAdapter is not used afterwards for counts or rows; getCount and
		// getView read the items field, which replaceItems swaps.
		super(activity, R.layout.sub_searchable_list_item, items.getAllAsList());
		this.itemsWithSections = new ArrayList<Object>();
		this.showIndex = false;
		this.activity = activity;
		this.factory = factory;
		this.context = context;
		this.messageBus = messageBus;
		this.dataSetListener = dataSetListener;
		this.items = items;
	}


	private boolean isSection(int position) {
		if (showSections) {
			return itemsWithSections.get(position) instanceof String;
		}

		return false;
	}

	@Override
	public int getCount() {
		if (showSections) {
			return itemsWithSections.size();
		}

		return items.size();
	}

	@Override
	public Object[] getSections() {
		return items.getSections();
	}

	/**
	 * In section mode every earlier section adds one header row, so sectionIndex is added to the
	 * item index; if section 1 starts at item 2, the row is 3, its header.
	 */
	@Override
	public int getPositionForSection(int sectionIndex) {
		if (showSections) {
			return items.indexForSection(sectionIndex) + sectionIndex;
		}

		return items.indexForSection(sectionIndex);
	}

	/**
	 * In section mode the walk counts headers up to the position, starting at -1 so the first
	 * header becomes section 0; with rows A, a1, a2, B, position 2 yields 0.
	 */
	@Override
	public int getSectionForPosition(int position) {
		if (showSections) {
			int section = -1;
			int counter = 0;

			while (position < itemsWithSections.size()) {
				if (itemsWithSections.get(counter) instanceof String) {
					section++;
				}

				if (counter == position) {
					return section;
				}

				counter++;
			}
		}

		return items.sectionForIndex(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are recycled, so the content container is emptied before refilling; otherwise a
		// reused row would keep the previous item's blocks.
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.sub_searchable_list_item, parent, false);
		}
		ViewGroup content = (ViewGroup) convertView.findViewById(R.id.content);
		content.removeAllViews();
		if (isSection(position)) {
			TextView sectionHeader = new TextView(this.getContext());
			sectionHeader.setText(items.titleForHeaderInSection(getSectionForPosition(position)));
			content.addView(sectionHeader);
		} else {
			SearchableListItem searchableListItem = showSections ? ((SearchableListItem) itemsWithSections.get(position)) : items.getAllAsList().get(position);
			// Blocks are created afresh on each bind and detached from any earlier parent before
			// being added, since a view can have only one parent.
			BlockViewCollection blocks = searchableListItem.createContent(new AndroidThreadHandler(activity), factory, context, messageBus);
			for (BlockView aBlock : blocks) {
				AndroidBlockView androidBlockView = (AndroidBlockView) aBlock;

				ViewGroup oldParent = (ViewGroup) androidBlockView.getParent();
				if (oldParent != null) {
					oldParent.removeView(androidBlockView);
				}

				content.addView(androidBlockView);
			}
		}
		return convertView;
	}

	/**
	 * Passes the current section titles and index flag out on each change, so whatever draws the
	 * index can rebuild from them.
	 */
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		dataSetListener.onDataSetChanged(items.getSections(), showIndex);
	}

	@Override
	public void notifyDataSetInvalidated() {
		super.notifyDataSetInvalidated();
		dataSetListener.onDataSetInvalidated();
	}


	public void replaceItems(SearchableListItemCollection items, boolean showIndex, boolean showSections) {
		this.showIndex = showIndex;
		this.showSections = showSections;
		this.items = items;

		// With section A holding two items and section B one, the flat list becomes A, a1, a2, B,
		// b1, and getCount returns 5. Outside section mode the flat list is left as it was and is
		// not read.
		if (this.showSections) {
			itemsWithSections.clear();
			int ci = 0;
			int si = 0;

			while (ci < this.items.countSections()) {

				itemsWithSections.add(si, this.items.titleForHeaderInSection(ci));
				si++;
				for (int i = 0; i < this.items.sizeInSection(ci); i++) {
					itemsWithSections.add(si, this.items.get(ci, i));
					si++;
				}

				ci++;
			}
		}

		this.notifyDataSetChanged();
	}
}
