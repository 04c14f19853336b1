/*
 * Two-outcome callback that AskForConsentCommand.ask receives, with one method for each dialog
 * button.
 */
package nl.cyrator.logic.screens.main;

public interface AskForConsentCommandCallback {

	void okClicked();

	void cancelClicked();
}
