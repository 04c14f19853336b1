/*
 * Holds a URL that ProfileScreen has already filled in and, on every click, asks the screen to
 * open that same URL.
 */
package nl.cyrator.logic.screens.profile.listeners;

import nl.cyrator.logic.screens.profile.ProfileUIScreen;

public class MoreButtonClickListener {

	private final ProfileUIScreen screen;
	private final String url;

	public MoreButtonClickListener(ProfileUIScreen screen, String url) {
		this.screen = screen;
		this.url = url;
	}

	public void clicked() {
		screen.visitMoreButtonUrl(url);
	}
}
