package nl.cyrator.logic.api.Exceptions;

public class OfflineException extends Exception {

	public OfflineException(Throwable cause) {
		super(cause);
	}
}
