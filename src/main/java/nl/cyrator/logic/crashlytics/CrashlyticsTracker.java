package nl.cyrator.logic.crashlytics;

public interface CrashlyticsTracker {
	void log(String message);
}
