package nl.cyrator.logic.notifications;

/**
 * Told of each notification; byUser when the guest tapped it.
 */
public interface NotificationListener {

	void receivedNotification(Notification notification, boolean byUser);
}
