package nl.cyrator.logic.prefetcher;

import nl.cyrator.logic.prefetcher.fetchers.Fetcher;
import nl.cyrator.logic.prefetcher.fetchers.FetcherCallback;

/**
 * Counts started fetchers against finished ones. When they match, the current callback is told
 * once and both counters go back to zero.
 */
public class InternalPrefetcher implements FetcherCallback {

	private PrefetcherCallback callback;
	private int started = 0;
	private int finished = 0;

	public void exchangeCallback(PrefetcherCallback callback){
		this.callback = callback;
		// If everything already finished, e.g. 2 started and 2 finished, the new callback fires
		// immediately.
		if(finished == started){
			reset();
		}
	}

	public void prefetch(Fetcher fetcher){
		started++;
		fetcher.prefetch(this);
	}

	private void reset() {
		started = 0;
		finished = 0;
		if(callback != null){
			callback.finish();
			callback = null;
		}
	}

	@Override
	public void finish() {
		finished++;
		if(finished == started){
			// With no callback set the counters are kept, so a later exchangeCallback can still
			// report completion.
			if(callback != null){
				reset();
			}
		}
	}
}
