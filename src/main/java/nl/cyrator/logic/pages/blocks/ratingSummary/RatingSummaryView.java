/*
 * Display contract for a rating summary: one full showContent with the stars image and texts,
 * later reload calls with new numbers, and openDetailPage when the receiver handles a click.
 */
package nl.cyrator.logic.pages.blocks.ratingSummary;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ratingSummary.receivers.RatingSummaryClickReceiver;

/**
 * showContent gets zero ratings; reload later gets the server values, with the average divided
 * by 5.
 */
public interface RatingSummaryView extends BlockView {

	void showContent(Image stars, Double avgRating, int numRatings, String reviewTextSingular, String reviewTextPlural, String surveyDetailsText);

	void applyTheme(RatingSummaryTheming theme);

	/**
	 * For example, a server average of 4.0 arrives here as 0.8.
	 */
	void reload(Double avgRating, int numRatings, String reviewTextSingular, String reviewTextPlural);

	void openDetailPage(int itemId, boolean isPrivate);

	void setPrivate(boolean isPrivate);

	void listenForClick(RatingSummaryClickReceiver receiver);
}
