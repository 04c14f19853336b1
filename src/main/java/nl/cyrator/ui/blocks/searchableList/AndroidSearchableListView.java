/*
 * Binds the platform-neutral searchable list contract to Android widgets found by id inside this
 * block's layout: a search field, a swipe-to-refresh list with an optional side index, and a
 * filter pane shown in place of the main pane. Logic-side receivers are attached through the
 * listenFor methods. Data arrives through replaceItems, which hands it to the list's
 * SearchableListAdapter along with the index and section flags stored earlier by showIndex and
 * showSections. The many setters only style the filter pane, casting each neutral color, font or
 * image to its Android implementation. replaceItems and stopRefreshing post their work to the UI
 * thread, while the other methods touch views directly on the calling thread.
 */
package nl.cyrator.ui.blocks.searchableList;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.pages.blocks.searchableList.SearchableListItemCollection;
import nl.cyrator.logic.pages.blocks.searchableList.SearchableListTheming;
import nl.cyrator.logic.pages.blocks.searchableList.SearchableListView;
import nl.cyrator.logic.pages.blocks.searchableList.filters.FilterBlockView;
import nl.cyrator.logic.pages.blocks.searchableList.filters.listeners.SearchableListFilterClickListener;
import nl.cyrator.logic.pages.blocks.searchableList.filters.receivers.SearchableListFilterChangedReceiver;
import nl.cyrator.logic.pages.blocks.searchableList.filters.receivers.SearchableListFilterReceiver;
import nl.cyrator.logic.pages.blocks.searchableList.receivers.SearchableListRefreshReceiver;
import nl.cyrator.logic.pages.blocks.searchableList.receivers.SearchableListSearchReceiver;
import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.InvitadoFont;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.logic.images.AndroidImage;
import nl.cyrator.ui.logic.theming.AndroidColor;
import nl.cyrator.ui.logic.theming.AndroidFont;

public class AndroidSearchableListView extends AndroidBlockView implements SearchableListView {
	public static final int REQ_CODE_CHILD = 4;

	/**
	 * Stored by showIndex and showSections but passed to the adapter only when replaceItems runs,
	 * so they must be set before items are replaced to take effect.
	 */
	private boolean showIndex;
	private boolean showSections;
	/**
	 * Latest filtered count as text, kept beside filterButtonText so updateButtonText can build
	 * the apply button label from both.
	 */
	private String countFilterResults;
	private String filterButtonText;

	public AndroidSearchableListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public AndroidSearchableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AndroidSearchableListView(Context context) {
		super(context);
	}

	/**
	 * The search hint and the empty-list message are set together; the message appears whenever
	 * replaceItems receives an empty collection.
	 */
	@Override
	public void showSearchContent(String searchContent, String emptyContent) {
		((EditText) findViewById(R.id.search))
				.setHint(searchContent);
		((TextView) findViewById(R.id.no_items))
				.setText(emptyContent);
	}

	/**
	 * Each edit of the search field reaches the receiver through a text watcher; calling this
	 * twice adds a second watcher rather than replacing the first.
	 */
	@Override
	public void listenForSearch(SearchableListSearchReceiver receiver) {
		((EditText) findViewById(R.id.search))
				.addTextChangedListener(new SearchableListSearchListener(receiver));
	}

	@Override
	public void listenForRefresh(SearchableListRefreshReceiver receiver) {
		// Enables the pull gesture and routes it to the receiver; stopRefreshing later hides the
		// spinner again.
		SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.list_refreshable);
		swipeRefreshLayout.setEnabled(true);
		swipeRefreshLayout.setOnRefreshListener(new SearchableListRefreshListener(receiver));

		// listen for refresh with pull-back up of listview
	}


	@Override
	public void listenForFilter(final SearchableListFilterReceiver searchableListFilterReceiver, final SearchableListFilterClickListener searchableListFilterClickListener) {
		// Makes the filter entry controls visible, so filtering becomes reachable only once a
		// filter receiver is attached here.
		findViewById(R.id.filterContainer).setVisibility(View.VISIBLE);
		findViewById(R.id.closeFilterContainer).setVisibility(View.VISIBLE);

		// Opening the filter pane, cancelling and applying all end in the click listener's
		// onClick; apply runs filter() first so results are updated before that call.
		findViewById(R.id.filterButton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				searchableListFilterClickListener.onClick();
			}
		});
		findViewById(R.id.filterApplyButton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				searchableListFilterReceiver.filter();
				searchableListFilterClickListener.onClick();
			}
		});
		findViewById(R.id.filterCancelButton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				searchableListFilterClickListener.onClick();
			}
		});
		// Clear resets every child of filterContent, which showFilterBlocks filled with
		// FilterBlockView instances, then resets the receiver and filters again, so the list
		// reflects the cleared state before the click listener is notified.
		findViewById(R.id.filterClearButton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ViewGroup filterContainer = (ViewGroup) findViewById(R.id.filterContent);
				for (int i = 0; i < filterContainer.getChildCount(); i++) {
					((FilterBlockView) filterContainer.getChildAt(i)).resetFilters();
				}
				searchableListFilterReceiver.reset();
				searchableListFilterReceiver.filter();
				searchableListFilterClickListener.onClick();
			}
		});
		// Applies the current filter state once as soon as listening starts, without waiting for a
		// button press.
		searchableListFilterReceiver.filter();
	}

	/**
	 * Exactly one of the main and filter panes is visible after each call; any main-pane state
	 * other than VISIBLE, INVISIBLE included, brings the main pane back.
	 */
	@Override
	public void toggleFilterScreen() {
		if (findViewById(R.id.searchable_list_main).getVisibility() == View.VISIBLE) {
			findViewById(R.id.searchable_list_main).setVisibility(GONE);
			findViewById(R.id.searchable_list_filter).setVisibility(VISIBLE);
		} else {
			findViewById(R.id.searchable_list_main).setVisibility(VISIBLE);
			findViewById(R.id.searchable_list_filter).setVisibility(GONE);
		}
	}

	/**
	 * Posted to the UI thread so a refresh receiver finishing on another thread can call it; the
	 * view's context must be an Activity for the cast to succeed.
	 */
	@Override
	public void stopRefreshing() {
		((Activity) getContext()).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				((SwipeRefreshLayout) findViewById(R.id.list_refreshable)).setRefreshing(false);
			}
		});
	}

	@Override
	public void showSections(boolean showSections) {
		this.showSections = showSections;
	}

	/**
	 * Hiding the index also sets every margin of the refreshable list container to zero; showing
	 * it again does not restore those margins.
	 */
	@Override
	public void showIndex(boolean showIndex) {
		this.showIndex = showIndex;
		if (this.showIndex) {
			findViewById(R.id.side_selector).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.side_selector).setVisibility(View.GONE);
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) findViewById(R.id.list_refreshable).getLayoutParams();
			params.setMargins(0, 0, 0, 0);
		}
	}

	/**
	 * The adapter swap and the visibility switch run together on the UI thread. The list's adapter
	 * must already be a SearchableListAdapter. An empty collection hides the list and shows the
	 * no_items text set by showSearchContent; any other size does the reverse.
	 */
	@Override
	public void replaceItems(final SearchableListItemCollection items) {
		((Activity) getContext()).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ListView listView = (ListView) findViewById(R.id.list);
				TextView noItems = (TextView) findViewById(R.id.no_items);
				SearchableListAdapter adapter = (SearchableListAdapter) listView.getAdapter();
				adapter.replaceItems(items, showIndex, showSections);
				if (items.size() == 0) {
					listView.setVisibility(GONE);
					noItems.setVisibility(VISIBLE);
				} else {
					listView.setVisibility(VISIBLE);
					noItems.setVisibility(GONE);
				}
			}
		});
	}

	/**
	 * The separator color becomes a one-pixel divider; the height is set after the divider because
	 * ListView.setDivider replaces the height with the drawable's own.
	 */
	@Override
	public void applyTheme(SearchableListTheming theming) {
		((ListView) findViewById(R.id.list)).setDivider(new ColorDrawable(((AndroidColor) theming.getSeparatorColor()).toAndroidColor()));
		((ListView) findViewById(R.id.list)).setDividerHeight(1);
	}

	/**
	 * Each filter block is detached from any previous parent first, because Android refuses to add
	 * a view that already has one, then wired to the change receiver and appended to
	 * filterContent. Blocks must be both AndroidBlockView and FilterBlockView, and the clear
	 * button later relies on every child being a FilterBlockView.
	 */
	@Override
	public void showFilterBlocks(BlockViewCollection filterBlocks, SearchableListFilterChangedReceiver receiver) {
		ViewGroup filterContainer = (ViewGroup) findViewById(R.id.filterContent);

		for (BlockView filterBlock : filterBlocks) {
			AndroidBlockView androidBlockView = (AndroidBlockView) filterBlock;
			ViewGroup parent = (ViewGroup) androidBlockView.getParent();
			if (parent != null) {
				parent.removeView(androidBlockView);
			}
			((FilterBlockView) androidBlockView).listenForChanges(receiver);
			filterContainer.addView(androidBlockView);
		}
	}

	@Override
	public void setFilterLabel(String filterButtonLabel) {
		((TextView) findViewById(R.id.chosen_filter_label)).setText(filterButtonLabel);
	}

	@Override
	public void setNumberActiveFilters(String numberOfFilters) {
		((TextView) findViewById(R.id.chosen_filter_label_number)).setText(numberOfFilters);
	}

	@Override
	public void setFilterTitle(String filterTitle) {
		((TextView) findViewById(R.id.filterButton)).setText(filterTitle);
	}

	/**
	 * Like the other theme setters, this casts the neutral color to AndroidColor, so only Android
	 * implementations may be passed in.
	 */
	@Override
	public void setFilterLabelColor(InvitadoColor invitadoColor) {
		((TextView) findViewById(R.id.chosen_filter_label)).setTextColor(((AndroidColor) invitadoColor).toAndroidColor());
	}

	@Override
	public void setNumberActiveFiltersColor(InvitadoColor invitadoColor) {
		((TextView) findViewById(R.id.chosen_filter_label_number)).setTextColor(((AndroidColor) invitadoColor).toAndroidColor());
	}

	@Override
	public void setFilterTitleColor(InvitadoColor invitadoColor) {
		((TextView) findViewById(R.id.filterButton)).setTextColor(((AndroidColor) invitadoColor).toAndroidColor());
	}

	/**
	 * Font setters apply both typeface and size from the AndroidFont, so one font object always
	 * changes both at once.
	 */
	@Override
	public void setFilterLabelFont(InvitadoFont invitadoFont) {
		((TextView) findViewById(R.id.chosen_filter_label)).setTypeface(((AndroidFont) invitadoFont).getFont());
		((TextView) findViewById(R.id.chosen_filter_label)).setTextSize(((AndroidFont) invitadoFont).getSize());
	}

	@Override
	public void setNumberActiveFiltersFont(InvitadoFont invitadoFont) {
		((TextView) findViewById(R.id.chosen_filter_label_number)).setTypeface(((AndroidFont) invitadoFont).getFont());
		((TextView) findViewById(R.id.chosen_filter_label_number)).setTextSize(((AndroidFont) invitadoFont).getSize());
	}

	@Override
	public void setFilterTitleFont(InvitadoFont invitadoFont) {
		((TextView) findViewById(R.id.filterButton)).setTypeface(((AndroidFont) invitadoFont).getFont());
		((TextView) findViewById(R.id.filterButton)).setTextSize(((AndroidFont) invitadoFont).getSize());
	}

	@Override
	public void setFilterIcon(Image filterIcon) {
		((ImageView) findViewById(R.id.filter_icon)).setImageBitmap(((AndroidImage) filterIcon).toBitmap());
	}

	/**
	 * Colors the container around the apply button, while setButtonColor colors the button itself.
	 */
	@Override
	public void setButtonBackgroundColor(InvitadoColor invitadoColor) {
		findViewById(R.id.filterApplyButtonContainer).setBackgroundColor(((AndroidColor) invitadoColor).toAndroidColor());
	}

	@Override
	public void setButtonColor(InvitadoColor invitadoColor) {
		findViewById(R.id.filterApplyButton).setBackgroundColor(((AndroidColor) invitadoColor).toAndroidColor());
	}

	@Override
	public void setButtonTextColor(InvitadoColor invitadoColor) {
		((TextView) findViewById(R.id.filterApplyButton)).setTextColor(((AndroidColor) invitadoColor).toAndroidColor());
	}

	@Override
	public void setButtonFont(InvitadoFont invitadoFont) {
		((TextView) findViewById(R.id.filterApplyButton)).setTypeface(((AndroidFont) invitadoFont).getFont());
		((TextView) findViewById(R.id.filterApplyButton)).setTextSize(((AndroidFont) invitadoFont).getSize());
	}

	/**
	 * The text is kept so updateButtonText can append the result count; when set here alone, the
	 * label shows without a count until the next updateResultCount.
	 */
	@Override
	public void setButtonText(String buttonText) {
		this.filterButtonText = buttonText;
		((TextView) findViewById(R.id.filterApplyButton)).setText(this.filterButtonText);
	}

	@Override
	public void setFilterBackgroundColor(InvitadoColor invitadoColor) {
		findViewById(R.id.searchable_list_filter).setBackgroundColor(((AndroidColor) invitadoColor).toAndroidColor());
	}

	@Override
	public void setClearFilterText(String clearFilter) {
		((TextView) findViewById(R.id.filterClearButton)).setText(clearFilter);
	}

	@Override
	public void setClearFilterColor(InvitadoColor invitadoColor) {
		((TextView) findViewById(R.id.filterClearButton)).setTextColor(((AndroidColor) invitadoColor).toAndroidColor());
	}

	@Override
	public void setClearFilterFont(InvitadoFont invitadoFont) {
		((TextView) findViewById(R.id.filterClearButton)).setTypeface(((AndroidFont) invitadoFont).getFont());
		((TextView) findViewById(R.id.filterClearButton)).setTextSize(((AndroidFont) invitadoFont).getSize());
	}

	@Override
	public void setDetailTitleText(String filtersTextTitle) {
		((TextView) findViewById(R.id.filterDetailTitle)).setText(filtersTextTitle);
	}

	@Override
	public void setDetailTitleColor(InvitadoColor invitadoColor) {
		((TextView) findViewById(R.id.filterDetailTitle)).setTextColor(((AndroidColor) invitadoColor).toAndroidColor());
	}

	@Override
	public void setDetailTitleFont(InvitadoFont invitadoFont) {
		((TextView) findViewById(R.id.filterDetailTitle)).setTypeface(((AndroidFont) invitadoFont).getFont());
		((TextView) findViewById(R.id.filterDetailTitle)).setTextSize(((AndroidFont) invitadoFont).getSize());
	}

	@Override
	public void setCloseFilterIcon(Image image) {
		((ImageView) findViewById(R.id.filterCancelButton)).setImageBitmap(((AndroidImage) image).toBitmap());
	}

	/**
	 * With a button text of Show and a count of 12, the apply button reads Show (12).
	 */
	@Override
	public void updateResultCount(Integer aFilteredCount) {
		this.countFilterResults = aFilteredCount.toString();
		updateButtonText();
	}

	private void updateButtonText() {
		((TextView) findViewById(R.id.filterApplyButton)).setText(this.filterButtonText + " (" + this.countFilterResults + ")");
	}

}
