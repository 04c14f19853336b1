package nl.cyrator.logic.prefetcher.fetchers.parallel;

import nl.cyrator.logic.prefetcher.InternalPrefetcher;
import nl.cyrator.logic.prefetcher.fetchers.Fetcher;

/**
 * Runs its fetchers at the same time and counts, for the prefetcher, as one fetcher that finishes
 * when all of them have.
 */
public class ParallelFetcher implements Fetcher {

	private final Fetcher[] fetchers;

	public ParallelFetcher(Fetcher... fetchers) {
		this.fetchers = fetchers;
	}

	public int getNumberOfFetchers() {
		return fetchers.length;
	}

	@Override
	public void prefetch(final InternalPrefetcher prefetcher) {
		if (fetchers.length == 0) {
			prefetcher.finish();
			return;
		}
		// Each child reports to this counter instead of the prefetcher.
		InternalPrefetcher counter = new InternalPrefetcher() {
			private int remaining = fetchers.length;

			@Override
			public synchronized void finish() {
				remaining--;
				if (remaining == 0) {
					prefetcher.finish();
				}
			}
		};
		for (Fetcher fetcher : fetchers) {
			fetcher.prefetch(counter);
		}
	}
}
