package nl.cyrator.logic.api;

/**
 * Status and body of one ApiCall response; for status 400 and up the body is read from the
 * error stream.
 */
public class ApiResult {

	private final int status;
	private final String content;

	public ApiResult(int status, String content) {
		this.status = status;
		this.content = content;
	}

	public int getStatus() {
		return status;
	}

	public String getContent() {
		return content;
	}
}
