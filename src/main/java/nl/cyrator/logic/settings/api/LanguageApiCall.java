/*
 * Callable wrapper around one cached GET call, for submission to an executor; subclasses fix the
 * path through the protected constructor, with "language" as the default.
 */
package nl.cyrator.logic.settings.api;

import java.util.concurrent.Callable;

import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.Exceptions.OfflineException;
import nl.cyrator.logic.api.GetApiCall;

/**
 * Returns the reply body, or the cached body when offline. Without a cache the OfflineException
 * is rethrown.
 */
public class LanguageApiCall implements Callable<String> {

	private final GetApiCall call;

	public LanguageApiCall(String cacheDirectory) {
		this("language", cacheDirectory);
	}

	protected LanguageApiCall(String path, String cacheDirectory) {
		call = new GetApiCall(path, new ApiParameters(), cacheDirectory);
	}

	@Override
	public String call() throws Exception {
		try {
			// Exceptions other than OfflineException propagate unchanged and, when the call runs
			// on an executor, surface from Future.get as an ExecutionException.
			return call.call().getContent();
		} catch (OfflineException e) {
			if (call.hasCachedContent()) {
				return call.cachedContent();
			}
			throw e;
		}
	}
}
