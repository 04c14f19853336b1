package nl.cyrator.logic.api.Exceptions;

/**
 * The exchange with the server broke off after the connection was made.
 */
public class ApiCallFailedException extends Exception {

	public ApiCallFailedException() {
		super();
	}

	public ApiCallFailedException(Throwable cause) {
		super(cause);
	}
}
