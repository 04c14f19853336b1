package nl.cyrator.logic.prefetcher;

import nl.cyrator.logic.prefetcher.fetchers.Fetcher;
import nl.cyrator.logic.prefetcher.fetchers.FetcherCallback;

/**
 * Counts started fetchers (num) against finished ones (called). When they match, the current
 * callback is told once and both counters go back to zero.
 */
public class InternalPrefetcher implements FetcherCallback {

	private PrefetcherCallback callback;
	private int num = 0;
	private int called = 0;

	public void exchangeCallback(PrefetcherCallback callback){
		this.callback = callback;
		// If everything already finished, e.g. num 2 and called 2, the new callback fires
		// immediately.
		if(called == num){
			reset();
		}
	}

	public void prefetch(Fetcher fetcher){
		num++;
		fetcher.prefetch(this);
	}

	private void reset() {
		num = 0;
		called = 0;
		if(callback != null){
			callback.finish();
			callback = null;
		}
	}

	@Override
	public void finish() {
		called++;
		if(called == num){
			// With no callback set the counters are kept, so a later exchangeCallback can still
			// report completion.
			if(callback != null){
				reset();
			}
		}
	}
}
