/*
 * A unit of prefetch work that reports back to the given prefetcher.
 */
package nl.cyrator.logic.prefetcher.fetchers;

import nl.cyrator.logic.prefetcher.InternalPrefetcher;

public interface Fetcher {
	void prefetch(InternalPrefetcher prefetcher);
}
