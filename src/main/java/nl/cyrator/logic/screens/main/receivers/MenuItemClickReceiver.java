/*
 * clicked() branches on the item's runtime type. An AdditionalMenuItem runs its own click(); any
 * other item is looked up by its page alias in the provider's current collection. The found page,
 * or a fallback page, is then highlighted and shown in that order, using a new command from the
 * factory for each step.
 */
package nl.cyrator.logic.screens.main.receivers;

import nl.cyrator.logic.crashlytics.CrashlyticsTracker;
import nl.cyrator.logic.menu.AdditionalMenuItem;
import nl.cyrator.logic.menu.MenuItem;
import nl.cyrator.logic.menu.MenuProvider;
import nl.cyrator.logic.pages.Page;
import nl.cyrator.logic.pages.PageProvider;
import nl.cyrator.logic.pages.RegularPage;
import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.screens.main.InvitadoMainCommandFactory;

/**
 * Opens a clicked menu item's page; additional items run their own listener. An unknown page
 * alias is logged and shows a placeholder error page.
 */
public class MenuItemClickReceiver {

	private final PageProvider pageProvider;
	private final InvitadoMainCommandFactory factory;
	private final CrashlyticsTracker crashlyticsTracker;

	public MenuItemClickReceiver(MenuProvider menuProvider, PageProvider pageProvider, InvitadoMainCommandFactory factory, CrashlyticsTracker crashlyticsTracker) {
		this.pageProvider = pageProvider;
		this.factory = factory;
		this.crashlyticsTracker = crashlyticsTracker;
	}

	public void clicked(MenuItem item) {
		if (item instanceof AdditionalMenuItem) {
			((AdditionalMenuItem) item).click();
			// Returning here means an additional item never highlights an entry or shows a page
			// through this receiver.
			return;
		}
		Page page = pageProvider.provide().get(item.getPage());
		if (page == null) {
			// Logs the item name and the missing alias, for example Alias not found in menu item
			// (Agenda) : agenda.
			crashlyticsTracker.log("Alias not found in menu item (" + item.getName() + ") : " + item.getPage());
			// The fallback is a RegularPage built from "error", "Page not found" and no content
			// blocks, so both commands still get a non-null page.
			page = new RegularPage("error", "Page not found", new BlockCollection(new ContentBlock[0]));
		}
		factory.createHighlightMenuItemCommand().highlightPage(page);
		factory.createShowPageCommand().showPage(page, false);
	}
}
