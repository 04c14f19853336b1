package nl.cyrator.logic.api.Exceptions;

public class InvalidApiSessionException extends Exception {

	public InvalidApiSessionException() {
		super();
	}

	public InvalidApiSessionException(Throwable cause) {
		super(cause);
	}
}
