package nl.cyrator.logic.prefetcher.prefetchable;

/**
 * Something that loads its data from the server ahead of use.
 */
public interface Prefetchable {
	/**
	 * Loads the data, blocking, and calls callback.finish() once, also on failure.
	 */
	void prefetch(PrefetchableCallback callback);

	/**
	 * Drops the loaded data.
	 */
	void reset();
}
