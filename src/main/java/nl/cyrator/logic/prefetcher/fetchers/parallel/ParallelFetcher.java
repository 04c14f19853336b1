/*
 * Fans out to several fetchers, each reporting to a private counting prefetcher instead of the
 * real one.
 */
package nl.cyrator.logic.prefetcher.fetchers.parallel;

import nl.cyrator.logic.prefetcher.InternalPrefetcher;
import nl.cyrator.logic.prefetcher.fetchers.Fetcher;

/**
 * Counts as one fetcher: tells the prefetcher once, after all of its fetchers have finished.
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
		InternalPrefetcher counter = new InternalPrefetcher() {
			// Starts at the fetcher count: with three fetchers the third finish brings it to 0 and
			// reports upward. With no fetchers, finish is never reported.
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
