/*
 * Navigation step that LogoutClickReceiver.logout runs last, after clearing stored credentials.
 */
package nl.cyrator.logic.screens.main.commands;

public interface MoveToLoginCommand {

	void move();
}
