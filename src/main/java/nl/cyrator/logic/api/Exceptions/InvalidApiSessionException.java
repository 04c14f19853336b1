package nl.cyrator.logic.api.Exceptions;

/**
 * The server refused the session (status 511, see ApiCall).
 */
public class InvalidApiSessionException extends Exception {

	public InvalidApiSessionException() {
		super();
	}

	public InvalidApiSessionException(Throwable cause) {
		super(cause);
	}
}
