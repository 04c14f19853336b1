/*
 * Every getter calls themingProvider.provide() and asks the returned Theming for one key under
 * main.*, with null as the custom class. The fallback depends on the kind of value: a base color
 * for colors, a base font plus a size for fonts, and a default image name for images.
 */
package nl.cyrator.logic.screens.main;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.settings.Settings;
import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.InvitadoFont;
import nl.cyrator.logic.theming.Theming;
import nl.cyrator.logic.theming.ThemingProvider;

/**
 * Colors, fonts and images of the main screen; each getter queries the provider again. No custom
 * class applies.
 */
public class MainScreenTheming {

	private final ThemingProvider themingProvider;

	public MainScreenTheming(ThemingProvider themingProvider) {
		this.themingProvider = themingProvider;
	}

	public InvitadoColor getTopBar() {
		return themingProvider.provide().getColor(null, "main.topbar", Theming.BaseColor.PRIMARY);
	}

	public InvitadoColor getTopBarText() {
		return themingProvider.provide().getColor(null, "main.topbar.text", Theming.BaseColor.PRIMARY_HIGHLIGHT);
	}

	/**
	 * Uses the same key as getTopBarText, main.topbar.text, but looks it up as a font with TITLE
	 * as base and size 18.
	 */
	public InvitadoFont getTopbarFont() {
		return themingProvider.provide().getFont(null, "main.topbar.text", Theming.BaseFont.TITLE, 18);
	}

	public InvitadoColor getBackground() {
		return themingProvider.provide().getColor(null, "main.background", Theming.BaseColor.BACKGROUND);
	}

	public InvitadoColor getMenu() {
		return themingProvider.provide().getColor(null, "main.menu", Theming.BaseColor.PRIMARY);
	}

	public InvitadoColor getMenuDivider() {
		return themingProvider.provide().getColor(null, "main.menu.divider", Theming.BaseColor.SECONDARY);
	}

	public InvitadoColor getNameColor() {
		return themingProvider.provide().getColor(null, "main.sidepanel.name", Theming.BaseColor.PRIMARY_HIGHLIGHT);
	}

	public InvitadoFont getNameFont() {
		return themingProvider.provide().getFont(null, "main.sidepanel.name", Theming.BaseFont.TITLE, 18);
	}

	public InvitadoColor getCompanyNameColor() {
		return themingProvider.provide().getColor(null, "main.sidepanel.company", Theming.BaseColor.SECONDARY_HIGHLIGHT);
	}

	/**
	 * The company line gets the SECONDARY base font at size 14, smaller than the name's TITLE at
	 * 18.
	 */
	public InvitadoFont getCompanyNameFont() {
		return themingProvider.provide().getFont(null, "main.sidepanel.company", Theming.BaseFont.SECONDARY, 14);
	}

	public Image getAppIcon() {
		// Falls back to the image named by the app_icon_image setting.
		return themingProvider.provide().getImage(null, "main.appicon", Settings.get("app_icon_image"));
	}

	/**
	 * Unlike getAppIcon, the menu and side-panel images fall back to fixed file names rather than
	 * a setting.
	 */
	public Image getMenuIcon() {
		return themingProvider.provide().getImage(null, "main.menuicon", "menu_icon.png");
	}

	public Image getSidepanelBackground() {
		return themingProvider.provide().getImage(null, "main.sidepanel.background", "sidepanel_background.png");
	}
}
