/*
 * Hands a MainScreenTheming to the view, which then reads colors, fonts and images through its
 * getters.
 */
package nl.cyrator.logic.screens.main.commands;

import nl.cyrator.logic.screens.main.MainScreenTheming;

public interface ApplyThemeCommand {

	void apply(MainScreenTheming theming);
}
