package nl.cyrator.logic.screens.login;

/**
 * Told when the login prefetch (images and theming) has completed.
 */
public interface LoginPrefetcherFinishedCallBack {
	void finished();
}
