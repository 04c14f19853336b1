/*
 * Resolves the colors and fonts of a rating summary from the current theming, passing the block's
 * custom class with each key. Text and button each use one key for both color and font. The stars
 * use a separate color key.
 */
package nl.cyrator.logic.pages.blocks.ratingSummary;

import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.InvitadoFont;
import nl.cyrator.logic.theming.Theming;
import nl.cyrator.logic.theming.ThemingProvider;

/**
 * Every color falls back to the primary color and every font to the primary font at size 14.
 */
public class RatingSummaryTheming {

	private final ThemingProvider themingProvider;
	private final String customClass;

	public RatingSummaryTheming(ThemingProvider themingProvider, String customClass) {
		this.themingProvider = themingProvider;
		this.customClass = customClass;
	}

	public InvitadoColor getStarsBackgroundColor() {
		return themingProvider.provide().getColor(customClass, "ratingSummary.stars", Theming.BaseColor.PRIMARY);
	}

	public InvitadoColor getTextColor() {
		// Uses the same "ratingSummary.text" key as getFont, so one theme entry styles both.
		return themingProvider.provide().getColor(customClass, "ratingSummary.text", Theming.BaseColor.PRIMARY);
	}

	public InvitadoColor getButtonTextColor() {
		// Uses the same "ratingSummary.button" key as getButtonFont.
		return themingProvider.provide().getColor(customClass, "ratingSummary.button", Theming.BaseColor.PRIMARY);
	}

	public InvitadoFont getFont() {
		return themingProvider.provide().getFont(customClass, "ratingSummary.text", Theming.BaseFont.PRIMARY, 14);
	}

	public InvitadoFont getButtonFont() {
		return themingProvider.provide().getFont(customClass, "ratingSummary.button", Theming.BaseFont.PRIMARY, 14);
	}
}
