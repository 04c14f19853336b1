package nl.cyrator.logic.api.Exceptions;

public class ApiCallFailedException extends Exception {

	public ApiCallFailedException(Throwable cause) {
		super(cause);
	}
}
