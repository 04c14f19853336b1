/*
 * Receives LocalNotifications; the provider calls schedule only for those timed after the current
 * moment.
 */
package nl.cyrator.logic.notifications.local;

public interface LocalNotificationFactory {
	void schedule(LocalNotification notification);

	void notifyNow(LocalNotification notification);
}
