/*
 * Starts one ContentApiCall per request, handing it the shared BlockFactoryFactory and the
 * caller's URL, parameters, cache directory and callback.
 */
package nl.cyrator.logic.pages.content;

import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.pages.blocks.BlockFactoryFactory;

/**
 * Loads blocks from a URL on a new thread. The callback runs on that thread, once, also when the
 * load fails.
 */
public class ContentProvider {

	private final BlockFactoryFactory factory;

	public ContentProvider(BlockFactoryFactory factory) {
		this.factory = factory;
	}

	public void provide(String url, ApiParameters parameters, String cacheDirectory, ContentCallback callback) {
		// Returns at once; each call starts a separate thread.
		new ContentApiCall(factory, url, parameters, callback, cacheDirectory).start();
	}

}
