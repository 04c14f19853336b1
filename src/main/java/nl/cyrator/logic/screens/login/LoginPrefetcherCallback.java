/*
 * Forwards the prefetcher's finish to a LoginPrefetcherFinishedCallBack, on whichever thread
 * finish is called.
 */
package nl.cyrator.logic.screens.login;

import nl.cyrator.logic.prefetcher.PrefetcherCallback;

public class LoginPrefetcherCallback implements PrefetcherCallback {

	private final LoginPrefetcherFinishedCallBack callback;

	public LoginPrefetcherCallback(int numberOfFetchers, LoginPrefetcherFinishedCallBack callback) {
		// The count is not kept: the prefetcher itself decides when all fetchers are done.
		this.callback = callback;
	}

	@Override
	public void finish() {
		callback.finished();
	}
}
