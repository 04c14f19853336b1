package nl.cyrator.logic.analytics;

public interface AnalyticsTracker {
	void initWithID(String id);

	void trackPage(String page);
}
