package nl.cyrator.logic.pages.blocks.toggle.receivers;

public abstract class ToggleDataCallback implements Runnable {

	protected boolean error = true;
	protected String message = "";

	public void setResponse(boolean error, String message) {
		this.error = error;
		this.message = message;
	}

}
