/*
 * Declares one no-argument action, process(), for a failed login; implementations supply the
 * behaviour.
 */
package nl.cyrator.logic.screens.login.commands;

public interface ProcessFailedLoginCommand {
	void process();
}
