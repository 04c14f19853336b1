/*
 * Adapts a Prefetchable to the Fetcher interface, turning the prefetchable's finish into the
 * prefetcher's finish.
 */
package nl.cyrator.logic.prefetcher.fetchers.single;

import nl.cyrator.logic.prefetcher.InternalPrefetcher;
import nl.cyrator.logic.prefetcher.fetchers.Fetcher;
import nl.cyrator.logic.prefetcher.prefetchable.Prefetchable;
import nl.cyrator.logic.prefetcher.prefetchable.PrefetchableCallback;

/**
 * Runs the prefetchable on a new thread and reports finish from that thread.
 */
public class SingleFetcher implements Fetcher {

	private final String name;
	private final Prefetchable prefetchable;

	public SingleFetcher(String name, Prefetchable prefetchable) {
		this.name = name;
		this.prefetchable = prefetchable;
	}

	@Override
	public void prefetch(final InternalPrefetcher prefetcher) {
		// prefetch returns at once; the work runs on a thread named "Prefetch: " plus the name,
		// for example "Prefetch: menu".
		new Thread(new Runnable() {
			@Override
			public void run() {
				prefetchable.prefetch(new PrefetchableCallback() {
					@Override
					public void finish() {
						// Runs on whatever thread the prefetchable calls finish from; for
						// PassbookProvider that is this new thread.
						prefetcher.finish();
					}
				});
			}
		}, "Prefetch: " + name).start();
	}
}
