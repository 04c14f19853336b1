/*
 * Shows a consent prompt for a notification and its page, with a title and two button labels. The
 * answer comes back through the okClicked or cancelClicked method of the given callback.
 */
package nl.cyrator.logic.screens.main.commands;

import nl.cyrator.logic.notifications.Notification;
import nl.cyrator.logic.pages.Page;
import nl.cyrator.logic.screens.main.AskForConsentCommandCallback;

public interface AskForConsentCommand {

	void ask(Notification notification, Page page, String title, String okButton, String cancelButton, AskForConsentCommandCallback callback);
}
