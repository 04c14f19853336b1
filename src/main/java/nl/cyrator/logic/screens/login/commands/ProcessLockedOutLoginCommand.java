/*
 * Declares one no-argument action, process(), for a locked-out login; implementations supply the
 * behaviour.
 */
package nl.cyrator.logic.screens.login.commands;

public interface ProcessLockedOutLoginCommand {
	void process();
}
