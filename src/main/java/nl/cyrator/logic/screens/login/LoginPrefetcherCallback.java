package nl.cyrator.logic.screens.login;

import nl.cyrator.logic.prefetcher.PrefetcherCallback;

public class LoginPrefetcherCallback implements PrefetcherCallback {

	private final LoginPrefetcherFinishedCallBack callback;

	public LoginPrefetcherCallback(int numberOfFetchers, LoginPrefetcherFinishedCallBack callback) {
		this.callback = callback;
	}

	@Override
	public void finish() {
		callback.finished();
	}
}
