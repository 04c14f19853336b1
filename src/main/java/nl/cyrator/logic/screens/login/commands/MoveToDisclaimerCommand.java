/*
 * Opens the disclaimer page at the given URL with title and theming.
 */
package nl.cyrator.logic.screens.login.commands;

import nl.cyrator.logic.screens.login.InfoScreenTheming;

public interface MoveToDisclaimerCommand {
	void move(String title, String url, InfoScreenTheming theming);
}
