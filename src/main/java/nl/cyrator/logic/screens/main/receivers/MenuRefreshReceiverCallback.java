package nl.cyrator.logic.screens.main.receivers;

/**
 * Run once a menu refresh has finished, on the refreshing thread.
 */
public interface MenuRefreshReceiverCallback {

	void run();
}
