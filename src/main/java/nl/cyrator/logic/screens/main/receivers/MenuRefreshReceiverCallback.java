/*
 * Runs on the refresh thread after menuProvider.reload() has returned.
 */
package nl.cyrator.logic.screens.main.receivers;

public interface MenuRefreshReceiverCallback {

	void run();
}
