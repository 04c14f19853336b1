/*
 * Switches to the screen for requesting a new code.
 */
package nl.cyrator.logic.screens.login.commands;

public interface MoveToNewCodeCommand {
	void move();
}
