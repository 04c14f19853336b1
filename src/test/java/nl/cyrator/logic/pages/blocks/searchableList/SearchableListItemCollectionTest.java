/*
 * Plain JUnit checks, with no Robolectric, of the searchable list collection and a filter block.
 * Four items made from names are sorted and grouped by first letter into sections A, B and C. The
 * test reads section counts, headers, positions and the mapping between flat indexes and sections.
 * The filter test picks values from a JSON array and checks which value lists pass.
 */
package nl.cyrator.logic.pages.blocks.searchableList;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.searchableList.filters.SearchableListFilterBlock;

public class SearchableListItemCollectionTest {

	private static SearchableListItem item(String value) {
		List<String> values = new ArrayList<>(Collections.singletonList(value));
		// For "Carl" the first argument is "CCarl" and the section is "C"; the only value is the
		// name itself, which matches is checked against.
		return new SearchableListItem(value.charAt(0) + value, value.substring(0, 1), values, Collections.<String, List<String>>emptyMap(),
				new BlockCollection(new ContentBlock[0]), null, null);
	}

	private final SearchableListItemCollection items = new SearchableListItemCollection(
			Arrays.asList(item("Carl"), item("Bob"), item("Anna"), item("Bert")));

	@Test
	public void sortsAndGroupsBySections() {
		// Sorted flat order is Anna, Bert, Bob, Carl: section 1 (B) holds two, get(1, 1) is Bob,
		// flat index 3 is Carl, section 2 starts at index 3, index 2 lies in section 1, and an
		// unknown section such as 7 gives -1.
		assertEquals(4, items.size());
		assertArrayEquals(new String[] { "A", "B", "C" }, items.getSections());
		assertEquals(3, items.countSections());
		assertEquals(2, items.sizeInSection(1));
		assertEquals("B", items.titleForHeaderInSection(1));
		assertTrue(items.get(1, 1).matches("Bob"));
		assertTrue(items.getAllAsList().get(3).matches("Carl"));
		assertEquals(3, items.indexForSection(2));
		assertEquals(-1, items.indexForSection(7));
		assertEquals(1, items.sectionForIndex(2));
	}

	@Test
	public void filterBlockPassesChosenValues() {
		SearchableListFilterBlock filter = new SearchableListFilterBlock("company", "company", "Company", Arrays.asList("Acme", "Globex"));
		// With nothing chosen every input passes, even null; once a value is chosen, null and
		// values outside the choice fail.
		assertTrue(filter.filter(null));
		filter.setFilter("[\"Acme\"]");
		assertEquals(1, filter.getNumberActiveFilters());
		assertTrue(filter.filter(Arrays.asList("Acme")));
		assertFalse(filter.filter(Arrays.asList("Globex")));
		assertFalse(filter.filter(null));
		// After a reset no filter is active, so a value that failed before passes again.
		filter.resetFilter();
		assertTrue(filter.filter(Arrays.asList("Globex")));
	}
}
