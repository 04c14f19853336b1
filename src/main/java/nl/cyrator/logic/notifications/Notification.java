package nl.cyrator.logic.notifications;

import java.io.Serializable;

/**
 * A notification for the guest and what opening it does.
 */
public class Notification implements Serializable {

	private static final long serialVersionUID = 3619228061562915031L;

	private final NotificationAction action;

	public Notification(NotificationAction action) {
		this.action = action;
	}

	public NotificationAction getAction() {
		return action;
	}
}
