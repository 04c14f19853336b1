/*
 * Every method is a direct display call rather than a creator of commands. The activity is given
 * texts and a theme, showStars draws a rating with a full and an empty star image, and
 * showLoading, showSuccess and showError switch between the request states.
 */
package nl.cyrator.logic.screens.ratingDetail;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.InvitadoFont;

/**
 * What RatingDetailScreen asks its activity to show: texts, theme, the star row and the loading,
 * success and error states.
 */
public interface InvitadoRatingDetailCommandFactory {

	void showTexts(String title, String placeholder, String place, String cancel);

	void applyTheme(InvitadoColor background, InvitadoColor topBar, InvitadoColor topBarText, InvitadoFont topBarFont, InvitadoColor button, InvitadoColor buttonText);

	void showStars(Image full, Image empty, int rating);

	void showLoading();

	void showSuccess(String message);

	void showError(String message);
}
