package nl.cyrator.logic.api.Exceptions;

public class OfflineException extends Exception {

	public OfflineException() {
		super();
	}

	public OfflineException(Throwable cause) {
		super(cause);
	}
}
