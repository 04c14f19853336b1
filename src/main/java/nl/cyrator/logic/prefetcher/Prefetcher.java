/*
 * Thread-safe prefetcher: each entry point locks this object, so the callback exchange, new
 * fetchers and finish reports never interleave.
 */
package nl.cyrator.logic.prefetcher;

import nl.cyrator.logic.prefetcher.fetchers.Fetcher;

/**
 * InternalPrefetcher with synchronized entry points, so fetchers may finish on any thread.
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
