/*
 * Platform side of the feed message screen: sets texts and theme once, then shows loading, success
 * or error as the send progresses.
 */
package nl.cyrator.logic.screens.feedmessage;

import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.InvitadoFont;

public interface InvitadoFeedMessageCommandFactory {

	void showTexts(String title, String placeholder, String addPhoto, String place, String cancel);

	void applyTheme(InvitadoColor background, InvitadoColor topBar, InvitadoColor topBarText, InvitadoFont topBarFont, InvitadoColor button, InvitadoColor buttonText);

	void showLoading();

	void showSuccess(String message);

	void showError(String title, String message);
}
