/*
 * Supplies a toggle view with its background color, text color and text font, each looked up under
 * a "toggle." key together with the block's custom class and a base color or font.
 */
package nl.cyrator.logic.pages.blocks.toggle;

import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.InvitadoFont;
import nl.cyrator.logic.theming.Theming;
import nl.cyrator.logic.theming.ThemingProvider;

/**
 * Colors and font of a toggle; each getter queries the provider again.
 */
public class ToggleTheming {

	private final ThemingProvider themingProvider;
	/**
	 * customClass from the block's JSON, passed into every lookup.
	 */
	private final String customClass;

	public ToggleTheming(ThemingProvider themingProvider, String customClass) {
		this.themingProvider = themingProvider;
		this.customClass = customClass;
	}

	public InvitadoColor getBackgroundColor() {
		return themingProvider.provide().getColor(customClass, "toggle.background", Theming.BaseColor.BACKGROUND);
	}

	public InvitadoColor getTextColor() {
		return themingProvider.provide().getColor(customClass, "toggle.text", Theming.BaseColor.TEXT);
	}

	public InvitadoFont getTextFont() {
		return themingProvider.provide().getFont(customClass, "toggle.text", Theming.BaseFont.PRIMARY, 14);
	}

}
