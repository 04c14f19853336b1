/*
 * Resolves the colors and fonts of an image block from the current theming, passing the block's
 * custom class with each key. The title falls back to the base title font at size 16 and the text
 * color. The subtitle falls back to the primary font at size 12 and the light text color. The
 * background key comes from the block options.
 */
package nl.cyrator.logic.pages.blocks.image;

import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.InvitadoFont;
import nl.cyrator.logic.theming.Theming;
import nl.cyrator.logic.theming.ThemingProvider;

/**
 * Colors and fonts for an image block; each getter queries the provider again.
 */
public class ImageTheming {

	private final ThemingProvider themingProvider;
	/**
	 * Must not be null, because getBackgroundColor calls length() on it; empty means use the
	 * default key.
	 */
	private final String backgroundColor;
	private final String customClass;

	public ImageTheming(ThemingProvider themingProvider, String backgroundColor, String customClass) {
		this.themingProvider = themingProvider;
		this.backgroundColor = backgroundColor;
		this.customClass = customClass;
	}

	public InvitadoColor getBackgroundColor() {
		// A non-empty backgroundColor option is used as the theming key, not as a color value.
		String key = backgroundColor.length() > 0 ? backgroundColor : "image.background";
		// For example, "header.background" is looked up as that key, while "" becomes
		// "image.background".
		return themingProvider.provide().getColor(customClass, key, Theming.BaseColor.BACKGROUND);
	}

	public InvitadoColor getTitleColor() {
		return themingProvider.provide().getColor(customClass, "image.title", Theming.BaseColor.TEXT);
	}

	public InvitadoFont getTitleFont() {
		return themingProvider.provide().getFont(customClass, "image.title", Theming.BaseFont.TITLE, 16);
	}

	public InvitadoColor getSubTitleColor() {
		return themingProvider.provide().getColor(customClass, "image.subTitle", Theming.BaseColor.TEXT_LIGHT);
	}

	public InvitadoFont getSubTitleFont() {
		return themingProvider.provide().getFont(customClass, "image.subTitle", Theming.BaseFont.PRIMARY, 12);
	}

}
