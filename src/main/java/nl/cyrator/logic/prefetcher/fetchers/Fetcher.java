package nl.cyrator.logic.prefetcher.fetchers;

import nl.cyrator.logic.prefetcher.InternalPrefetcher;

/**
 * Starts its work and calls the prefetcher's finish() once when all of it is done.
 */
public interface Fetcher {
	void prefetch(InternalPrefetcher prefetcher);
}
