/*
 * Called by a Prefetchable once its prefetch is done.
 */
package nl.cyrator.logic.prefetcher.prefetchable;

public interface PrefetchableCallback {
	void finish();
}
