/*
 * The constructor is private, so instances come only from openAlias or openUrl. openAlias leaves
 * url and expectedType null, and openUrl leaves alias null.
 */
package nl.cyrator.logic.notifications;

import java.io.Serializable;

/**
 * What opening a notification does: open the page with an alias, or, when getOpenAlias()
 * is false, load blocks from a URL.
 */
public class NotificationAction implements Serializable {

	private static final long serialVersionUID = -2404127916150238441L;

	private final String title;
	private final String alias;
	private final String url;
	private final String expectedType;

	private NotificationAction(String title, String alias, String url, String expectedType) {
		this.title = title;
		this.alias = alias;
		this.url = url;
		this.expectedType = expectedType;
	}

	/**
	 * A null alias here makes getOpenAlias() false, so the result reads as a URL action with a
	 * null url.
	 */
	public static NotificationAction openAlias(String title, String alias) {
		return new NotificationAction(title, alias, null, null);
	}

	public static NotificationAction openUrl(String title, String url, String expectedType) {
		return new NotificationAction(title, null, url, expectedType);
	}

	public boolean getOpenAlias() {
		return alias != null;
	}

	public String getTitle() {
		return title;
	}

	public String getAlias() {
		return alias;
	}

	public String getUrl() {
		return url;
	}

	public String getExpectedType() {
		return expectedType;
	}
}
