/*
 * Callback receiving one Notification together with the byUser flag.
 */
package nl.cyrator.logic.notifications;

public interface NotificationListener {

	void receivedNotification(Notification notification, boolean byUser);
}
