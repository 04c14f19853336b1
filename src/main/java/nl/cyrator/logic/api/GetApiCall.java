package nl.cyrator.logic.api;

/**
 * GET with the parameters in the URL and no body. Given a cache directory, 2xx bodies are kept.
 */
public class GetApiCall extends ApiCall {

	public GetApiCall(String path, ApiParameters query) {
		this(path, query, null);
	}

	public GetApiCall(String path, ApiParameters query, String cacheDirectory) {
		super(path, query, null, cacheDirectory);
	}

	@Override
	protected String method() {
		return "GET";
	}

	@Override
	protected String contentType() {
		return null;
	}

	@Override
	protected byte[] bodyBytes() {
		return null;
	}
}
