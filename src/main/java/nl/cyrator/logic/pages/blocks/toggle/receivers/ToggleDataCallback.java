package nl.cyrator.logic.pages.blocks.toggle.receivers;

/**
 * Receives the outcome of a ToggleApiCall: setResponse first, then run.
 */
public abstract class ToggleDataCallback implements Runnable {

	protected boolean error = true;
	protected String message = "";

	public void setResponse(boolean error, String message) {
		this.error = error;
		this.message = message;
	}

}
