/*
 * Services for rating summary blocks: theming for RatingSummaryTheming, images for the stars, and
 * the guest provider whose id RatingSummaryApiCall sends with each rating request.
 */
package nl.cyrator.logic.pages.blocks.ratingSummary;

import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.images.ImageProvider;
import nl.cyrator.logic.theming.ThemingProvider;

public class RatingSummaryDependencies {

	public final ThemingProvider themingProvider;
	public final ImageProvider imageProvider;
	public final GuestProvider guestProvider;

	public RatingSummaryDependencies(ThemingProvider themingProvider, ImageProvider imageProvider, GuestProvider guestProvider) {
		this.themingProvider = themingProvider;
		this.imageProvider = imageProvider;
		this.guestProvider = guestProvider;
	}
}
