package nl.cyrator.logic.connectivity;

/**
 * Told by InternetMonitor when the server stops or starts being reachable. Called on the
 * monitor's own thread.
 */
public interface InternetStatusListener {
	void gotConnected();

	void gotDisconnected();
}
