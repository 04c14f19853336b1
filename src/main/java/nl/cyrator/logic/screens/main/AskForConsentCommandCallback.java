package nl.cyrator.logic.screens.main;

/**
 * Told which answer the guest gave when asked to follow a notification.
 */
public interface AskForConsentCommandCallback {

	void okClicked();

	void cancelClicked();
}
