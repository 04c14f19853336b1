package nl.cyrator.logic.prefetcher;

import nl.cyrator.logic.prefetcher.fetchers.Fetcher;

/**
 * The application's prefetcher: InternalPrefetcher's counting, with its members run under this
 * object's lock, since fetchers finish on their own threads.
 */
public class Prefetcher extends InternalPrefetcher {

	@Override
	public synchronized void exchangeCallback(PrefetcherCallback callback) {
		super.exchangeCallback(callback);
	}

	@Override
	public synchronized void prefetch(Fetcher fetcher) {
		super.prefetch(fetcher);
	}

	@Override
	public synchronized void finish() {
		super.finish();
	}
}
