/*
 * Immutable values of a searchable list block. They cover its url and refreshable flag, index and
 * section display, the texts for the hint, empty state and filtering, the filter blocks, and the
 * custom theming class.
 */
package nl.cyrator.logic.pages.blocks.searchableList;

import nl.cyrator.logic.pages.blocks.BlockCollection;

/**
 * Parsed values for a searchable list block. The four filter texts come from the top level of
 * the block JSON, not from its options.
 */
public class SearchableListData {

	public final boolean refreshable;
	public final String url;
	public final String hint;
	/**
	 * Items are held as a SearchableListItemCollection, apart from the filters, which are ordinary
	 * blocks.
	 */
	public final SearchableListItemCollection items;
	public final String noItems;
	public final boolean showIndex;
	public final boolean showSections;
	public final String chosen_filter_label;
	public final String filterTitle;
	public final String filterButtonText;
	public final String clearFilterText;
	/**
	 * Filters are blocks rather than plain values, so they are handled like any other
	 * BlockCollection.
	 */
	public final BlockCollection filters;
	public final String customClass;

	/**
	 * Values are taken in field order. With thirteen mostly String parameters, a swapped argument
	 * still compiles without error.
	 */
	public SearchableListData(boolean refreshable, String url, String hint, SearchableListItemCollection items, String noItems,
			boolean showIndex, boolean showSections, String chosen_filter_label, String filterTitle, String filterButtonText,
			String clearFilterText, BlockCollection filters, String customClass) {
		this.refreshable = refreshable;
		this.url = url;
		this.hint = hint;
		this.items = items;
		this.noItems = noItems;
		this.showIndex = showIndex;
		this.showSections = showSections;
		this.chosen_filter_label = chosen_filter_label;
		this.filterTitle = filterTitle;
		this.filterButtonText = filterButtonText;
		this.clearFilterText = clearFilterText;
		this.filters = filters;
		this.customClass = customClass;
	}
}
