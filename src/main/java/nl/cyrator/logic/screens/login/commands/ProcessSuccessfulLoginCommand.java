/*
 * Declares one no-argument action, process(), for a successful login; implementations supply the
 * behaviour.
 */
package nl.cyrator.logic.screens.login.commands;

public interface ProcessSuccessfulLoginCommand {
	void process();
}
