package nl.cyrator.logic.screens.main.commands;

import nl.cyrator.logic.screens.main.MainScreenAskForPassbookDownload;

public interface AskForPassbookDownloadCommand {

	/**
	 * Asks the guest to download the pass and tells the answer to the asker.
	 */
	void ask(String title, String message, String yesButton, String laterButton, String dontAskAgainButton, MainScreenAskForPassbookDownload asker);
}
