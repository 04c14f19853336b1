package nl.cyrator.logic.connectivity;

public interface InternetStatusListener {
	void gotConnected();

	void gotDisconnected();
}
