/*
 * Holds the image, theming and analytics services shared by image blocks, and makes
 * deserialization hand back the live holder, because the services themselves are never written
 * out.
 */
package nl.cyrator.logic.pages.blocks.image;

import java.io.Serializable;

import nl.cyrator.logic.analytics.AnalyticsTracker;
import nl.cyrator.logic.images.ImageProvider;
import nl.cyrator.logic.theming.ThemingProvider;

/**
 * The providers are transient; readResolve returns the most recently constructed instance
 * instead, or null if none exists.
 */
public class ImageDependencies implements Serializable {

	private static final long serialVersionUID = -4419512993950420371L;

	/**
	 * Set by every constructor call, so the last instance built is the one deserialization yields.
	 */
	private static ImageDependencies current;

	public final transient ImageProvider imageProvider;
	public final transient ThemingProvider themingProvider;
	public final transient AnalyticsTracker analyticsTracker;

	public ImageDependencies(ImageProvider imageProvider, ThemingProvider themingProvider, AnalyticsTracker analyticsTracker) {
		this.imageProvider = imageProvider;
		this.themingProvider = themingProvider;
		this.analyticsTracker = analyticsTracker;
		current = this;
	}

	/**
	 * Called by Java serialization after reading; it replaces the stream copy, whose transient
	 * fields would be null, with the live instance.
	 */
	private Object readResolve() {
		return current;
	}

}
