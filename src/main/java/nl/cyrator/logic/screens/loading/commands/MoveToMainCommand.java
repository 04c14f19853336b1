/*
 * Leaves the loading screen for the main screen.
 */
package nl.cyrator.logic.screens.loading.commands;

public interface MoveToMainCommand {
	void move();
}
