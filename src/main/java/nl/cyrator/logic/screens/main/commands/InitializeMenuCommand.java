/*
 * Shows the regular menu items together with any extra items, toggles the menu, and registers a
 * MenuRefreshReceiver. That receiver is also where the regular collection and the edit-profile and
 * logout items come from.
 */
package nl.cyrator.logic.screens.main.commands;

import nl.cyrator.logic.menu.AdditionalMenuItem;
import nl.cyrator.logic.menu.MenuItemCollection;
import nl.cyrator.logic.screens.main.receivers.MenuRefreshReceiver;

public interface InitializeMenuCommand {

	void showMenuItems(MenuItemCollection menuItems, AdditionalMenuItem... additionalMenuItems);

	void toggleMenu();

	void listenForRefresh(MenuRefreshReceiver menuRefreshReceiver);
}
