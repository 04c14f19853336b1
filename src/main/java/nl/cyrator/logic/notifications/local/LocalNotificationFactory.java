package nl.cyrator.logic.notifications.local;

/**
 * Posts local notifications through the platform.
 */
public interface LocalNotificationFactory {
	/**
	 * Posts it at its time; one with the same item id posted earlier is replaced.
	 */
	void schedule(LocalNotification notification);

	void notifyNow(LocalNotification notification);
}
