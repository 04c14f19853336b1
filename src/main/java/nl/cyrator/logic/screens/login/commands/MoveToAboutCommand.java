package nl.cyrator.logic.screens.login.commands;

import nl.cyrator.logic.screens.login.InfoScreenTheming;

public interface MoveToAboutCommand {
	/**
	 * Opens the info screen showing the page at url under title.
	 */
	void move(String title, String url, InfoScreenTheming theming);
}
