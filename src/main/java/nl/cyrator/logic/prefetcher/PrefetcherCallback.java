/*
 * Notified once the prefetcher's work is finished.
 */
package nl.cyrator.logic.prefetcher;

public interface PrefetcherCallback {
	void finish();
}
