/*
 * Gives a wrapper its background and highlight colors from "wrapper." theme keys with the block's
 * custom class.
 */
package nl.cyrator.logic.pages.blocks.wrapper;

import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.Theming;
import nl.cyrator.logic.theming.ThemingProvider;

/**
 * Background and highlight colors of a wrapper; each getter queries the provider again.
 */
public class WrapperTheming {

	private final ThemingProvider themingProvider;
	private final String customClass;

	public WrapperTheming(ThemingProvider themingProvider, String customClass) {
		this.themingProvider = themingProvider;
		this.customClass = customClass;
	}

	public InvitadoColor getBackgroundColor() {
		return themingProvider.provide().getColor(customClass, "wrapper.background", Theming.BaseColor.BACKGROUND);
	}

	public InvitadoColor getHighlightColor() {
		// The highlight is paired with the SEPARATOR base color, while the background pairs with
		// BACKGROUND.
		return themingProvider.provide().getColor(customClass, "wrapper.highlight", Theming.BaseColor.SEPARATOR);
	}

}
