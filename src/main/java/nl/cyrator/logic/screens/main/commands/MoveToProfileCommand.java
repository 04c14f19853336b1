/*
 * Navigation step that ProfileClickReceiver runs on every click.
 */
package nl.cyrator.logic.screens.main.commands;

public interface MoveToProfileCommand {

	void move();
}
