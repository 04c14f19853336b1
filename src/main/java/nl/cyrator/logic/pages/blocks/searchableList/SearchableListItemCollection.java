/*
 * Sorts a list of items once, at construction, splits it into sections by index value and answers
 * later lookups from parallel lists. Search filters items by running the constructor again on the
 * matches. Section i is described by position i of sections, sectionItems and sectionStarts.
 */
package nl.cyrator.logic.pages.blocks.searchableList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps items sorted by sort value and grouped into sections by index value, in order of first
 * appearance. search builds a new collection and leaves this one as it is.
 */
public class SearchableListItemCollection implements Serializable {

	private static final long serialVersionUID = 1L;

	private final List<SearchableListItem> items = new ArrayList<>();
	private final List<String> sections = new ArrayList<>();
	private final List<List<SearchableListItem>> sectionItems = new ArrayList<>();
	private final List<Integer> sectionStarts = new ArrayList<>();

	public SearchableListItemCollection() {
		this(new ArrayList<SearchableListItem>());
	}

	public SearchableListItemCollection(List<SearchableListItem> items) {
		// Sorting a copy leaves the caller's list in its own order.
		List<SearchableListItem> sorted = new ArrayList<>(items);
		Collections.sort(sorted);
		// Grouping follows first appearance in sorted order, so an index value seen again later
		// joins its earlier section: sorted A(x), B(y), C(x) gives sections x=[A,C] and y=[B], and
		// items [A,C,B].
		Map<String, List<SearchableListItem>> groups = new LinkedHashMap<>();
		for (SearchableListItem item : sorted) {
			if (!groups.containsKey(item.getIndexValue()))
				groups.put(item.getIndexValue(), new ArrayList<SearchableListItem>());
			groups.get(item.getIndexValue()).add(item);
		}
		for (Map.Entry<String, List<SearchableListItem>> group : groups.entrySet()) {
			sections.add(group.getKey());
			sectionItems.add(group.getValue());
			// Read before addAll, so it is the flat position of the section's first item: sections
			// of 2 and 3 items start at 0 and 2.
			sectionStarts.add(this.items.size());
			this.items.addAll(group.getValue());
		}
	}

	public SearchableListItemCollection search(String needle) {
		List<SearchableListItem> found = new ArrayList<>();
		for (SearchableListItem item : items) {
			if (item.matches(needle))
				found.add(item);
		}
		return new SearchableListItemCollection(found);
	}

	public int size() {
		return items.size();
	}

	public List<SearchableListItem> getAllAsList() {
		return items;
	}

	public int countSections() {
		return sections.size();
	}

	public int sizeInSection(int section) {
		return sectionItems.get(section).size();
	}

	public SearchableListItem get(int section, int index) {
		return sectionItems.get(section).get(index);
	}

	public String titleForHeaderInSection(int section) {
		return sections.get(section);
	}

	public String[] getSections() {
		return sections.toArray(new String[sections.size()]);
	}

	public int indexForSection(int section) {
		if (section < 0 || section >= sectionStarts.size())
			return -1;
		return sectionStarts.get(section);
	}

	/**
	 * Picks the last section that starts at or before index: starts 0, 2, 5 with index 3 give 1.
	 * Negative indexes and an empty collection give 0.
	 */
	public int sectionForIndex(int index) {
		int section = 0;
		for (int i = 0; i < sectionStarts.size(); i++) {
			if (sectionStarts.get(i) <= index)
				section = i;
		}
		return section;
	}
}
