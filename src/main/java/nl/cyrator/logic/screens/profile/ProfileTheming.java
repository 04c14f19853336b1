/*
 * Three private helpers pass an empty string as the custom class, and the public getters only
 * choose a profile.* key and a fallback. Colors fall back to a base color, fonts to a base font
 * and size, and images to a file name or a Settings value.
 */
package nl.cyrator.logic.screens.profile;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.settings.Settings;
import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.InvitadoFont;
import nl.cyrator.logic.theming.Theming;
import nl.cyrator.logic.theming.ThemingProvider;

/**
 * Colors, fonts and images of the profile screen; each getter queries the provider again with an
 * empty custom class.
 */
public class ProfileTheming {

	private final ThemingProvider themingProvider;

	public ProfileTheming(ThemingProvider themingProvider) {
		this.themingProvider = themingProvider;
	}

	/**
	 * Every color getter goes through this helper, so changing the custom class here changes all
	 * of them at once.
	 */
	private InvitadoColor color(String key, Theming.BaseColor base) {
		return themingProvider.provide().getColor("", key, base);
	}

	/**
	 * size goes with the base font; the values used here run from 12 for labels to 20 for the
	 * name.
	 */
	private InvitadoFont font(String key, Theming.BaseFont base, int size) {
		return themingProvider.provide().getFont("", key, base, size);
	}

	/**
	 * defaultImage is the fallback name; for the app and close icons it is read from Settings on
	 * each call.
	 */
	private Image image(String key, String defaultImage) {
		return themingProvider.provide().getImage("", key, defaultImage);
	}

	public InvitadoColor getBackground() {
		return color("profile.background", Theming.BaseColor.BACKGROUND);
	}

	public InvitadoColor getTopBar() {
		return color("profile.topbar", Theming.BaseColor.PRIMARY);
	}

	public InvitadoColor getTopBarText() {
		return color("profile.topbar.text", Theming.BaseColor.PRIMARY_HIGHLIGHT);
	}

	public InvitadoFont getTopbarFont() {
		// Uses the same key as getTopBarText; the color and the font are looked up separately
		// under that key.
		return font("profile.topbar.text", Theming.BaseFont.TITLE, 18);
	}

	public InvitadoColor getName() {
		return color("profile.name", Theming.BaseColor.TEXT);
	}

	public InvitadoFont getNameFont() {
		return font("profile.name", Theming.BaseFont.TITLE, 20);
	}

	public InvitadoColor getCompany() {
		return color("profile.company", Theming.BaseColor.TEXT_LIGHT);
	}

	public InvitadoFont getCompanyFont() {
		return font("profile.company", Theming.BaseFont.PRIMARY, 16);
	}

	public InvitadoColor getLabelColor() {
		return color("profile.label", Theming.BaseColor.TEXT_LIGHT);
	}

	public InvitadoFont getLabelFont() {
		return font("profile.label", Theming.BaseFont.PRIMARY, 12);
	}

	public InvitadoColor getTextInputColor() {
		return color("profile.input", Theming.BaseColor.TEXT);
	}

	public InvitadoFont getTextInputFont() {
		return font("profile.input", Theming.BaseFont.PRIMARY, 16);
	}

	public InvitadoColor getPassbookBackgroundColor() {
		return color("profile.passbook", Theming.BaseColor.SECONDARY);
	}

	public InvitadoColor getPassbookTextColor() {
		return color("profile.passbook.text", Theming.BaseColor.SECONDARY_HIGHLIGHT);
	}

	public InvitadoFont getPassbookButtonFont() {
		return font("profile.passbook.text", Theming.BaseFont.PRIMARY, 16);
	}

	public InvitadoColor getSaveButtonBackgroundColor() {
		return color("profile.save", Theming.BaseColor.BUTTON);
	}

	/**
	 * Reads profile.save.text, the save button's text key, despite its more general name.
	 */
	public InvitadoColor getButtonTextColor() {
		return color("profile.save.text", Theming.BaseColor.BUTTON_TEXT);
	}

	public InvitadoFont getSaveButtonFont() {
		return font("profile.save.text", Theming.BaseFont.TITLE, 16);
	}

	/**
	 * The three success getters and getSuccess_icon all use keys under the profile.success prefix.
	 */
	public InvitadoColor getSuccess_background() {
		return color("profile.success", Theming.BaseColor.SECONDARY);
	}

	public InvitadoColor getSuccess_fontColor() {
		return color("profile.success.text", Theming.BaseColor.SECONDARY_HIGHLIGHT);
	}

	public InvitadoFont getSuccess_font() {
		return font("profile.success.text", Theming.BaseFont.PRIMARY, 16);
	}

	public Image getAppIcon() {
		// The fallback name comes from the app_icon_image setting, as in
		// MainScreenTheming.getAppIcon, but the key here is profile.appIcon.
		return image("profile.appIcon", Settings.get("app_icon_image"));
	}

	public Image getCloseIcon() {
		// Falls back to the image named by the close_icon_image setting.
		return image("profile.closeIcon", Settings.get("close_icon_image"));
	}

	public Image getIconEdit() {
		return image("profile.iconEdit", "profile_edit.png");
	}

	public Image getIconDone() {
		return image("profile.iconDone", "profile_done.png");
	}

	public Image getPassbookIcon() {
		return image("profile.passbookIcon", "profile_passbook.png");
	}

	public Image getSaveButtonIcon() {
		return image("profile.saveIcon", "profile_save.png");
	}

	public Image getSuccess_icon() {
		return image("profile.successIcon", "profile_success.png");
	}
}
