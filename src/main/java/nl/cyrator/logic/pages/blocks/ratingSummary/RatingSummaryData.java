package nl.cyrator.logic.pages.blocks.ratingSummary;

import java.io.Serializable;

public class RatingSummaryData implements Serializable {

	private static final long serialVersionUID = 6113850925527367051L;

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
