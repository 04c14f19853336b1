/*
 * Single-method finish notification, same shape as PrefetcherCallback.
 */
package nl.cyrator.logic.prefetcher.fetchers;

public interface FetcherCallback {
	void finish();
}
