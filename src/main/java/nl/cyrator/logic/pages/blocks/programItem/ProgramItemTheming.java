/*
 * Resolves each styled part of a program item from the current theming: background, title,
 * subtitle, time and subscribed marker. Each lookup uses a "programItem." key plus the block's
 * custom class. Every lookup also passes a base color, or a base font and point size, as the
 * fallback: title 16, subtitle and time 13.
 */
package nl.cyrator.logic.pages.blocks.programItem;

import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.InvitadoFont;
import nl.cyrator.logic.theming.Theming;
import nl.cyrator.logic.theming.ThemingProvider;

/**
 * Colors and fonts for a program item; each getter queries the provider again.
 */
public class ProgramItemTheming {

	private final ThemingProvider themingProvider;
	private final String customClass;

	public ProgramItemTheming(ThemingProvider themingProvider, String customClass) {
		this.themingProvider = themingProvider;
		this.customClass = customClass;
	}

	public InvitadoColor getBackgroundColor() {
		return themingProvider.provide().getColor(customClass, "programItem.background", Theming.BaseColor.BACKGROUND);
	}

	public InvitadoColor getTitleColor() {
		// Title color and title font share the "programItem.title" key.
		return themingProvider.provide().getColor(customClass, "programItem.title", Theming.BaseColor.TEXT);
	}

	public InvitadoFont getTitleFont() {
		return themingProvider.provide().getFont(customClass, "programItem.title", Theming.BaseFont.PRIMARY, 16);
	}

	public InvitadoColor getSubTitleColor() {
		// These keys spell "subtitle" in lowercase, unlike ImageTheming's "image.subTitle", and
		// theme entries must match this exact spelling.
		return themingProvider.provide().getColor(customClass, "programItem.subtitle", Theming.BaseColor.TEXT_LIGHT);
	}

	public InvitadoFont getSubTitleFont() {
		return themingProvider.provide().getFont(customClass, "programItem.subtitle", Theming.BaseFont.PRIMARY, 13);
	}

	public InvitadoColor getTimeColor() {
		// The time falls back to the secondary color, which sets it apart from the text colors
		// used by title and subtitle.
		return themingProvider.provide().getColor(customClass, "programItem.time", Theming.BaseColor.SECONDARY);
	}

	public InvitadoFont getTimeFont() {
		return themingProvider.provide().getFont(customClass, "programItem.time", Theming.BaseFont.PRIMARY, 13);
	}

	public InvitadoColor getSubscribedColor() {
		// The subscribed marker falls back to the button color.
		return themingProvider.provide().getColor(customClass, "programItem.subscribed", Theming.BaseColor.BUTTON);
	}

}
