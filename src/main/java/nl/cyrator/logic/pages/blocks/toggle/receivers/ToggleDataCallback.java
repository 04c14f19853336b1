/*
 * Base for the callback handed to ToggleApiCall; ToggleChangeReceiver subclasses it and reads
 * error and message in run.
 */
package nl.cyrator.logic.pages.blocks.toggle.receivers;

/**
 * Result holder that ToggleApiCall fills through setResponse before it calls run. Until then it
 * reports an error with an empty message.
 */
public abstract class ToggleDataCallback implements Runnable {

	protected boolean error = true;
	protected String message = "";

	public void setResponse(boolean error, String message) {
		this.error = error;
		this.message = message;
	}

}
