/*
 * Builds a searchable list view from parsed list data: it themes the view, loads the items and
 * wires receivers for search, optional refresh and optional filters. Filtering is layered on
 * search: the filter receiver is given the search receiver, and a changed receiver wraps the
 * filter receiver and is handed to the view together with the filter blocks' views. The deps and
 * data it was built with are both transient, so a deserialized instance has neither.
 */
package nl.cyrator.logic.pages.blocks.searchableList;

import java.io.Serializable;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.blocks.searchableList.filters.SearchableListFilterBlock;
import nl.cyrator.logic.pages.blocks.searchableList.filters.listeners.SearchableListFilterClickListener;
import nl.cyrator.logic.pages.blocks.searchableList.filters.receivers.SearchableListFilterChangedReceiver;
import nl.cyrator.logic.pages.blocks.searchableList.filters.receivers.SearchableListFilterReceiver;
import nl.cyrator.logic.pages.blocks.searchableList.receivers.SearchableListRefreshReceiver;
import nl.cyrator.logic.pages.blocks.searchableList.receivers.SearchableListSearchReceiver;

public class SearchableListBlock implements ContentBlock, Serializable {

	private static final long serialVersionUID = -8875408292349416816L;
	
	protected final transient SearchableListDependencies deps;
	protected final transient SearchableListData data;
	
	public SearchableListBlock(SearchableListDependencies deps, SearchableListData data){
		this.deps = deps;
		this.data = data;
	}
	
	@Override
	public BlockView createContent(RuntimeDependencies runtime) {
		// The factory must return a SearchableListView here, and any other type fails with
		// ClassCastException.
		SearchableListView view = (SearchableListView) runtime.factory.createSearchableListFactory(runtime.context, runtime.messageBus).createView();
		SearchableListTheming theming = new SearchableListTheming(deps.themingProvider, data.customClass);
		view.applyTheme(theming);
		view.showSearchContent(data.hint,data.noItems);
		view.showIndex(data.showIndex);
		view.showSections(data.showSections);
		// The full item collection is shown first, and the search receiver receives the same
		// collection.
		view.replaceItems(data.items);
		if(data.refreshable)
			view.listenForRefresh(new SearchableListRefreshReceiver(deps.blockFactoryFactory,data.url,view,runtime.handler,deps.guestProvider));
		SearchableListSearchReceiver searchReceiver = new SearchableListSearchReceiver(data.items, view);
		view.listenForSearch(searchReceiver);
		// The whole filter section, with its labels, colors and button, is set up only when at
		// least one filter block exists.
		if(data.filters.size() > 0) {
			view.setFilterBackgroundColor(theming.getFilterBackgroundColor());
			view.setFilterLabel(data.chosen_filter_label);
			view.setFilterLabelColor(theming.getFilterLabelColor());
			view.setFilterLabelFont(theming.getFilterLabelFont());
			Integer nrFilters = 0;
			// Every filter block is cast to SearchableListFilterBlock and their active counts are
			// summed, e.g. blocks with 1 and 3 active filters give the label 4.
			for(ContentBlock b : data.filters){
				nrFilters = nrFilters + ((SearchableListFilterBlock)b).getNumberActiveFilters();
			}
			view.setNumberActiveFilters(nrFilters.toString());
			view.setNumberActiveFiltersColor(theming.getNumberActiveFiltersColor());
			view.setNumberActiveFiltersFont(theming.getNumberActiveFiltersFont());
			view.setFilterTitle(data.filterTitle);
			view.setFilterTitleColor(theming.getFilterTitleColor());
			view.setFilterTitleFont(theming.getFilterTitleFont());
			view.setFilterIcon(theming.getFilterIcon());
			view.setButtonBackgroundColor(theming.getButtonBackgroundColor());
			view.setButtonColor(theming.getButtonColor());
			view.setButtonTextColor(theming.getButtonTextColor());
			view.setButtonFont(theming.getButtonTextFont());
			view.setButtonText(data.filterButtonText);
			view.setClearFilterText(data.clearFilterText);
			view.setClearFilterColor(theming.getClearFilterColor());
			view.setClearFilterFont(theming.getClearFilterFont());
			view.setDetailTitleText(data.filterTitle);
			view.setDetailTitleColor(theming.getDetailTitleColor());
			view.setDetailTitleFont(theming.getDetailTitleFont());
			view.setCloseFilterIcon(theming.getCloseFilterIcon());
			SearchableListFilterReceiver filterReceiver = new SearchableListFilterReceiver(data.items, data.filters, view,searchReceiver);
			SearchableListFilterChangedReceiver receiver = new SearchableListFilterChangedReceiver(view,filterReceiver);
			view.showFilterBlocks(data.filters.createContent(runtime),receiver);
			view.listenForFilter(filterReceiver,new SearchableListFilterClickListener(view));
			// Called once after all the wiring, so the changed receiver runs on the initial filter
			// state before any user change.
			receiver.changed();
		}
		return view;
	}

	@Override
	public String getAlias() {
		// This block has no alias.
		return null;
	}

	@Override
	public String getType() {
		return "searchableList";
	}

}
