/*
 * Holds one notification as the server sends it and turns it into a Notification. A present alias
 * gives an alias action; otherwise it gives a URL action built from url and expectedType. fromJSON
 * fills a missing message with an empty string, and a missing alias, url or expectedType with
 * null.
 */
package nl.cyrator.logic.notifications.local;

import java.io.Serializable;

import nl.cyrator.logic.notifications.Notification;
import nl.cyrator.logic.notifications.NotificationAction;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * In server JSON, itemId and title are required; time is in epoch milliseconds, 0 when absent.
 */
public class LocalNotification implements Serializable {

	private static final long serialVersionUID = 1L;

	private final int itemId;
	private final String title;
	private final String message;
	private final long time;
	private final String alias;
	private final String url;
	private final String expectedType;

	public LocalNotification(int itemId, String title, String message, long time, String alias, String url, String expectedType) {
		this.itemId = itemId;
		this.title = title;
		this.message = message;
		this.time = time;
		this.alias = alias;
		this.url = url;
		this.expectedType = expectedType;
	}

	public static LocalNotification fromJSON(JSONObject json) throws JSONException {
		// getInt and getString throw JSONException when itemId or title is absent or cannot be
		// converted; LocalNotificationProvider then keeps its old list.
		return new LocalNotification(json.getInt("itemId"), json.getString("title"), json.optString("message", ""),
				json.optLong("time", 0), json.optString("alias", null),
				json.optString("url", null), json.optString("expectedType", null));
	}

	public int getItemId() {
		return itemId;
	}

	public String getTitle() {
		return title;
	}

	public String getMessage() {
		return message;
	}

	public long getTime() {
		return time;
	}

	public Notification toNotification() {
		// When alias and url are both null, the result is still a URL action, with a null url.
		return new Notification(alias != null ? NotificationAction.openAlias(title, alias)
				: NotificationAction.openUrl(title, url, expectedType));
	}
}
