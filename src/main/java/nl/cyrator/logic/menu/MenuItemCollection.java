package nl.cyrator.logic.menu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The menu items in the order the server gives them.
 */
public class MenuItemCollection {

	private final List<MenuItem> items;

	public MenuItemCollection(MenuItem[] items) {
		this.items = Arrays.asList(items);
	}

	public MenuItem get(int index) {
		return items.get(index);
	}

	public int size() {
		return items.size();
	}

	/**
	 * A new list each call, so an adapter may change it.
	 */
	public List<MenuItem> toList() {
		return new ArrayList<MenuItem>(items);
	}
}
