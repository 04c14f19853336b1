package nl.cyrator.logic.api;

/**
 * An answer of the server: the HTTP status and the body as text.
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
