/*
 * Declares one no-argument action, show(), that implementations use to present a loading state.
 */
package nl.cyrator.logic.screens.login.commands;

public interface ShowLoadingLoginCommand {
	void show();
}
