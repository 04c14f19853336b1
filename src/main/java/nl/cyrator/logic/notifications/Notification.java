/*
 * Serializable wrapper around one NotificationAction, fixed at construction and its only state.
 */
package nl.cyrator.logic.notifications;

import java.io.Serializable;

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
