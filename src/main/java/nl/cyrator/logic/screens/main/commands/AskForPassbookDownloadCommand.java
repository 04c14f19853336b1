/*
 * Shows a dialog with yes, later and don't-ask-again labels. MainScreenAskForPassbookDownload
 * passes itself as asker, which gives access to its yesClicked and dontAskAgainClicked methods.
 */
package nl.cyrator.logic.screens.main.commands;

import nl.cyrator.logic.screens.main.MainScreenAskForPassbookDownload;

public interface AskForPassbookDownloadCommand {

	void ask(String title, String message, String yesButton, String laterButton, String dontAskAgainButton, MainScreenAskForPassbookDownload asker);
}
