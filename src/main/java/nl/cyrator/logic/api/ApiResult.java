package nl.cyrator.logic.api;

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
