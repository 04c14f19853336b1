/*
 * Resolves the timerbar's background, bar, bar background and text styling by key under the
 * block's customClass.
 */
package nl.cyrator.logic.pages.blocks.timerbar;

import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.InvitadoFont;
import nl.cyrator.logic.theming.Theming;
import nl.cyrator.logic.theming.ThemingProvider;

/**
 * Colors and font of a timerbar; each getter queries the provider again.
 */
public class TimerbarTheming {

	private final ThemingProvider themingProvider;
	private final String customClass;

	public TimerbarTheming(ThemingProvider themingProvider, String customClass) {
		this.themingProvider = themingProvider;
		this.customClass = customClass;
	}

	public InvitadoColor getBackgroundColor() {
		return themingProvider.provide().getColor(customClass, "timerbar.background", Theming.BaseColor.BACKGROUND);
	}

	/**
	 * The bar fill follows the BUTTON base and its background the SEPARATOR base, so each can be
	 * themed apart through its own key.
	 */
	public InvitadoColor getBarColor() {
		return themingProvider.provide().getColor(customClass, "timerbar.bar", Theming.BaseColor.BUTTON);
	}

	public InvitadoColor getBarBackgroundColor() {
		return themingProvider.provide().getColor(customClass, "timerbar.barBackground", Theming.BaseColor.SEPARATOR);
	}

	public InvitadoColor getTextColor() {
		return themingProvider.provide().getColor(customClass, "timerbar.text", Theming.BaseColor.TEXT);
	}

	/**
	 * Shares the text color's key; it is the only font, at size 13.
	 */
	public InvitadoFont getTextFont() {
		return themingProvider.provide().getFont(customClass, "timerbar.text", Theming.BaseFont.PRIMARY, 13);
	}

}
