/*
 * Contract for the menu collection, a freshly reloaded one, and the separate logout and
 * edit-profile entries.
 */
package nl.cyrator.logic.menu.stores;

import nl.cyrator.logic.menu.AdditionalMenuItem;
import nl.cyrator.logic.menu.MenuItemCollection;

public interface MenuStore {

	MenuItemCollection retrieve();

	MenuItemCollection reload();

	AdditionalMenuItem retrieveLogoutItem();

	AdditionalMenuItem retrieveEditProfile();
}
