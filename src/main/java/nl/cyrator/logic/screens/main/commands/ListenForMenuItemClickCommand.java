/*
 * Registers the receiver that turns a clicked MenuItem into a highlighted, shown page.
 */
package nl.cyrator.logic.screens.main.commands;

import nl.cyrator.logic.screens.main.receivers.MenuItemClickReceiver;

public interface ListenForMenuItemClickCommand {

	void listen(MenuItemClickReceiver receiver);
}
