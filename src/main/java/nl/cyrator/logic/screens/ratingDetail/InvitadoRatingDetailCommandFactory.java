package nl.cyrator.logic.screens.ratingDetail;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.InvitadoFont;

/**
 * What the rating detail screen asks of its platform screen. The placement calls come from the
 * posting thread, so an implementation moves them to its UI thread itself.
 */
public interface InvitadoRatingDetailCommandFactory {

	void showTexts(String title, String placeholder, String place, String cancel);

	void applyTheme(InvitadoColor background, InvitadoColor topBar, InvitadoColor topBarText, InvitadoFont topBarFont, InvitadoColor button, InvitadoColor buttonText);

	/** Shows five stars, the first rating of them full. */
	void showStars(Image full, Image empty, int rating);

	void showLoading();

	void showSuccess(String message);

	void showError(String message);
}
