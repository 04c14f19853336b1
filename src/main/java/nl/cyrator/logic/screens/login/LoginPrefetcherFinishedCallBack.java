/*
 * Told once login prefetching is complete.
 */
package nl.cyrator.logic.screens.login;

public interface LoginPrefetcherFinishedCallBack {
	void finished();
}
