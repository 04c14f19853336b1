/*
 * Turns a theming provider and a block's custom class into the background color of an HTML5 block,
 * looked up under the "html5.background" key with BACKGROUND as the base color.
 */
package nl.cyrator.logic.pages.blocks.html5;

import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.Theming;
import nl.cyrator.logic.theming.ThemingProvider;

/**
 * Background color of an HTML5 block; each call queries the provider again.
 */
public class HTML5Theming {

	private final ThemingProvider themingProvider;
	private final String customClass;

	public HTML5Theming(ThemingProvider themingProvider, String customClass) {
		this.themingProvider = themingProvider;
		this.customClass = customClass;
	}

	public InvitadoColor getBackgroundColor() {
		return themingProvider.provide().getColor(customClass, "html5.background", Theming.BaseColor.BACKGROUND);
	}

}
