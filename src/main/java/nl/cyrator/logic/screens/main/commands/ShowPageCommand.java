/*
 * Displays a page; MenuItemClickReceiver always passes false for processUrlHandler.
 */
package nl.cyrator.logic.screens.main.commands;

import nl.cyrator.logic.pages.Page;

public interface ShowPageCommand {

	void showPage(Page page, boolean processUrlHandler);
}
