/*
 * Declares the setters a login screen view implements so that shared login logic can push texts,
 * fonts, colors and an image onto it. They are grouped by screen element: the invitation code
 * label and input, the unknown-code message, the login button, the no-code button, the about,
 * disclaimer and privacy texts, the button bar, the loading and offline labels, and the input
 * placeholders. Fonts are passed as String arrays and colors as InvitadoColor. The view also
 * answers two queries, isTestFlight and isDebug.
 */
package nl.cyrator.logic.screens.login.interfaces;

import nl.cyrator.logic.theming.InvitadoColor;

public interface LoginScreenCustomization {
	void setLoginScreenImage(String image, int width, int height);
	void setStatusBarColor(String statusbarColor);

	void setInvitationCode(String text);
	void setInvitationCodeFont(String[] font);
	void setInvitationCodeColor(InvitadoColor color);

	void setInvitationCodeInputFont(String[] font);
	void setInvitationCodeInputColor(InvitadoColor color);
	void setInvitationCodeInputBorderColor(InvitadoColor color);
	void setInvitationCodeInputBackgroundColor(InvitadoColor color);

	void setUnknownInvitationCode(String text);
	void setUnknownCodeFont(String[] font);
	void setUnknownInvitationCodeColor(InvitadoColor color);
	void setUnknownInvitationCodeBackgroundColor(InvitadoColor color);

	void setLoginButtonText(String text);
	void setLoginButtonFont(String[] font);
	void setLoginButtonTextColor(InvitadoColor color);
	void setLoginButtonBackgroundColor(InvitadoColor color);
	void setLoginBackgroundColor(InvitadoColor color);

	void setNoCodeText(String string);
	void setNoCodeFont(String[] font);
	void setNoCodeTextColor(InvitadoColor color);
	void setNoCodeBackgroundColor(InvitadoColor color);
	void showNoCodeButton(boolean value);

	void setAbout(String text);
	void setAboutColor(InvitadoColor color);
	void setAboutBackgroundColor(InvitadoColor color);
	void setDisclaimer(String text);
	void setDisclaimerColor(InvitadoColor color);
	void setDisclaimerBackgroundColor(InvitadoColor color);
	void setPrivacy(String text);
	void setPrivacyColor(InvitadoColor color);
	void setPrivacyBackgroundColor(InvitadoColor color);

	/**
	 * Only a text is set here; the view decides when to show it.
	 */
	void setLockedOutMessage(String message);

	void showButtonBar(boolean value);
	void setButtonBarFont(String[] family);
	void setButtonBarBackgroundColor(InvitadoColor color);

	void setLoading(String label);
	void setLoadingColor(InvitadoColor color);

	void setOfflineText(String text);
	void setOfflineLabelFont(String[] font);

	/**
	 * Unlike the other elements, each placeholder takes its label, font family and color in one
	 * call.
	 */
	void setEmailPlaceholder(String label, String[] invitadoFontFamily, InvitadoColor color);

	void setCodePlaceholder(String label, String[] invitadoFontFamily, InvitadoColor color);

	/**
	 * These two are queries the view answers rather than values pushed onto it.
	 */
	boolean isTestFlight();

	boolean isDebug();
}
