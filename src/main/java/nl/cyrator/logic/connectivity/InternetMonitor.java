package nl.cyrator.logic.connectivity;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import nl.cyrator.logic.settings.Settings;

/**
 * Sends a HEAD request to base_url every two seconds on one daemon thread, started with the first
 * listener. Listeners are called on that thread, only when reachability changes; the initial state
 * is connected.
 */
public class InternetMonitor {

	private static final int POLL_INTERVAL = 2000;
	private static final int TIMEOUT = 2000;

	private final List<InternetStatusListener> listeners = new CopyOnWriteArrayList<InternetStatusListener>();
	private Thread thread = null;
	private boolean connected = true;

	public synchronized void addInternetStatusListener(InternetStatusListener listener) {
		listeners.add(listener);
		if (thread == null) {
			thread = new Thread(new Runnable() {
				@Override
				public void run() {
					poll();
				}
			}, "Thread: internet monitor");
			thread.setDaemon(true);
			thread.start();
		}
	}

	private void poll() {
		while (true) {
			try {
				Thread.sleep(POLL_INTERVAL);
			} catch (InterruptedException e) {
				return;
			}
			boolean reachable = serverReachable();
			if (reachable != connected) {
				connected = reachable;
				for (InternetStatusListener listener : listeners) {
					if (reachable) {
						listener.gotConnected();
					} else {
						listener.gotDisconnected();
					}
				}
			}
		}
	}

	private boolean serverReachable() {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(Settings.get("base_url")).openConnection();
			connection.setConnectTimeout(TIMEOUT);
			connection.setReadTimeout(TIMEOUT);
			connection.setRequestMethod("HEAD");
			connection.getResponseCode();
			connection.disconnect();
			return true;
		} catch (IOException e) {
			return false;
		}
	}
}
