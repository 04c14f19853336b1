/*
 * Resolves list-title colors and font from the theming, looking each one up by custom class and a
 * "listTitle" key with a base fallback. Each getter calls provide() anew instead of keeping a
 * theme captured at construction.
 */
package nl.cyrator.logic.pages.blocks.listTitle;

import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.InvitadoFont;
import nl.cyrator.logic.theming.Theming;
import nl.cyrator.logic.theming.ThemingProvider;

public class ListTitleTheming {

	private final ThemingProvider themingProvider;
	private final String customClass;

	public ListTitleTheming(ThemingProvider themingProvider, String customClass) {
		this.themingProvider = themingProvider;
		this.customClass = customClass;
	}

	public InvitadoColor getBackgroundColor() {
		return themingProvider.provide().getColor(customClass, "listTitle.background", Theming.BaseColor.PRIMARY);
	}

	public InvitadoColor getTextColor() {
		return themingProvider.provide().getColor(customClass, "listTitle.text", Theming.BaseColor.PRIMARY_HIGHLIGHT);
	}

	public InvitadoFont getTextFont() {
		return themingProvider.provide().getFont(customClass, "listTitle.text", Theming.BaseFont.PRIMARY, 14);
	}

}
