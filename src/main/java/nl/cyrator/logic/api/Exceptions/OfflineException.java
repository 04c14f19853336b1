package nl.cyrator.logic.api.Exceptions;

/**
 * No connection to the server could be made.
 */
public class OfflineException extends Exception {

	public OfflineException() {
		super();
	}

	public OfflineException(Throwable cause) {
		super(cause);
	}
}
