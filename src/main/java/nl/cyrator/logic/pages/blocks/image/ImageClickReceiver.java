/*
 * Handles a click on an image block by logging a fullscreen page view for the image URL, then
 * asking the view to open the block as a subscreen.
 */
package nl.cyrator.logic.pages.blocks.image;

import nl.cyrator.logic.analytics.AnalyticsTracker;
import nl.cyrator.logic.theming.InvitadoColor;

/**
 * Tracks the page "Fullscreen image: " + url and opens the block as a subscreen.
 */
public class ImageClickReceiver {

	private final ImageBlock block;
	private final ImageView view;
	private final AnalyticsTracker analyticsTracker;
	private final String url;

	public ImageClickReceiver(ImageBlock block, ImageView view, AnalyticsTracker analyticsTracker, String url, InvitadoColor backgroundColor) {
		this.block = block;
		this.view = view;
		this.analyticsTracker = analyticsTracker;
		this.url = url;
	}

	public void clicked() {
		// The page is tracked before the subscreen opens, so the view is recorded even if
		// showSubscreen throws.
		analyticsTracker.trackPage("Fullscreen image: " + url);
		view.showSubscreen(block);
	}

}
