package nl.cyrator.logic.api;

import java.nio.charset.StandardCharsets;

/**
 * POST with a form-urlencoded body; Image values in the body are left out.
 */
public class PostApiCall extends ApiCall {

	public PostApiCall(String path, ApiParameters query, ApiParameters body) {
		this(path, query, body, null);
	}

	public PostApiCall(String path, ApiParameters query, ApiParameters body, String cacheDirectory) {
		super(path, query, body, cacheDirectory);
	}

	@Override
	protected String method() {
		return "POST";
	}

	@Override
	protected String contentType() {
		return "application/x-www-form-urlencoded; charset=UTF-8";
	}

	@Override
	protected byte[] bodyBytes() {
		return (body == null ? "" : body.encode()).getBytes(StandardCharsets.UTF_8);
	}
}
