/*
 * Marks the menu entry for a page; MenuItemClickReceiver calls it just before it shows that page.
 */
package nl.cyrator.logic.screens.main.commands;

import nl.cyrator.logic.pages.Page;

public interface HighlightMenuItemCommand {

	void highlightPage(Page page);
}
