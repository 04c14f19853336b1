package nl.cyrator.logic.screens.login;

import nl.cyrator.logic.prefetcher.PrefetcherCallback;

/**
 * Installed on the prefetcher by LoginScreen; passes the prefetcher's completion on to the screen.
 */
public class LoginPrefetcherCallback implements PrefetcherCallback {

	private final LoginPrefetcherFinishedCallBack callback;

	/**
	 * The prefetcher calls finish once, after all counted fetchers are done, so the number of
	 * fetchers needs no counting here.
	 */
	public LoginPrefetcherCallback(int numberOfFetchers, LoginPrefetcherFinishedCallBack callback) {
		this.callback = callback;
	}

	@Override
	public void finish() {
		callback.finished();
	}
}
