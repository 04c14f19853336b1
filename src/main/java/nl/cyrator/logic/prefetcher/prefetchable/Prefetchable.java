/*
 * Data source the prefetcher can load ahead of time and clear with reset.
 */
package nl.cyrator.logic.prefetcher.prefetchable;

public interface Prefetchable {
	void prefetch(PrefetchableCallback callback);

	void reset();
}
