/*
 * Declares one no-argument action, reset(), that implementations use to return the login screen to
 * a start state.
 */
package nl.cyrator.logic.screens.login.commands;

public interface ResetLoginCommand {
	void reset();
}
