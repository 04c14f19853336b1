package nl.cyrator.logic.prefetcher;

/**
 * Told once when every fetcher the prefetcher counted has finished.
 */
public interface PrefetcherCallback {
	void finish();
}
