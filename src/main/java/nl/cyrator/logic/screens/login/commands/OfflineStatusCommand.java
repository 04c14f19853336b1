/*
 * Shows or hides the offline indicator on the login screen.
 */
package nl.cyrator.logic.screens.login.commands;

public interface OfflineStatusCommand {
	void display();

	void hide();
}
