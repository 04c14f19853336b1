package nl.cyrator.logic.menu.stores;

import nl.cyrator.logic.menu.AdditionalMenuItem;
import nl.cyrator.logic.menu.MenuItemCollection;

/**
 * Where the menu comes from.
 */
public interface MenuStore {

	MenuItemCollection retrieve();

	MenuItemCollection reload();

	AdditionalMenuItem retrieveLogoutItem();

	AdditionalMenuItem retrieveEditProfile();
}
