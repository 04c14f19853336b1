/*
 * Fixed-size view of a menu item array; get throws IndexOutOfBoundsException outside 0 to size
 * minus 1.
 */
package nl.cyrator.logic.menu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Fixed list of menu items; toList() returns a copy.
 */
public class MenuItemCollection {

	private final List<MenuItem> items;

	public MenuItemCollection(MenuItem[] items) {
		// Backed by the caller's array, so later writes to that array show up here.
		this.items = Arrays.asList(items);
	}

	public MenuItem get(int index) {
		return items.get(index);
	}

	public List<MenuItem> toList() {
		return new ArrayList<MenuItem>(items);
	}
}
