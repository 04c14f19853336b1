/*
 * Parsed rating summary settings: the item whose rating is shown, whether it is private, the stars
 * image name and the custom theming class.
 */
package nl.cyrator.logic.pages.blocks.ratingSummary;

public class RatingSummaryData {

	public final int itemId;
	public final boolean isPrivate;
	public final String starsImage;
	public final String customClass;

	public RatingSummaryData(int itemId, boolean isPrivate, String starsImage, String customClass) {
		this.itemId = itemId;
		this.isPrivate = isPrivate;
		this.starsImage = starsImage;
		this.customClass = customClass;
	}
}
