/*
 * Shows loading text on a background color in a text color.
 */
package nl.cyrator.logic.screens.loading.commands;

import nl.cyrator.logic.theming.InvitadoColor;

public interface ShowLoadingCommand {
	void show(String text, InvitadoColor backgroundColor, InvitadoColor textColor);
}
