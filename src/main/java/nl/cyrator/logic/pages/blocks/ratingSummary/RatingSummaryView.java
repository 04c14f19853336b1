package nl.cyrator.logic.pages.blocks.ratingSummary;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ratingSummary.receivers.RatingSummaryClickReceiver;

public interface RatingSummaryView extends BlockView {

	void showContent(Image stars, Double avgRating, int numRatings, String reviewTextSingular, String reviewTextPlural, String surveyDetailsText);

	void applyTheme(RatingSummaryTheming theme);

	void reload(Double avgRating, int numRatings, String reviewTextSingular, String reviewTextPlural);

	void openDetailPage(int surveyId, boolean isPrivate);

	void setPrivate(boolean isPrivate);

	void listenForClick(RatingSummaryClickReceiver receiver);
}
