/*
 * Plan-level colors are looked up with the block's customClass, and per-object colors with the
 * class given on each call. Plan fill passes PRIMARY_HIGHLIGHT and object fill IMAGE_BACKGROUND;
 * every stroke and text color passes PRIMARY.
 */
package nl.cyrator.logic.pages.blocks.floorplan;

import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.Theming;
import nl.cyrator.logic.theming.ThemingProvider;

/**
 * Looks up floor plan colors on each call; the object getters use the class passed in, not
 * customClass.
 */
public class FloorplanTheming {

	private final ThemingProvider themingProvider;
	private final String customClass;

	public FloorplanTheming(ThemingProvider themingProvider, String customClass) {
		this.themingProvider = themingProvider;
		this.customClass = customClass;
	}

	public InvitadoColor fillColor() {
		return themingProvider.provide().getColor(customClass, "floorplan.fill", Theming.BaseColor.PRIMARY_HIGHLIGHT);
	}

	public InvitadoColor strokeColor() {
		return themingProvider.provide().getColor(customClass, "floorplan.stroke", Theming.BaseColor.PRIMARY);
	}

	public InvitadoColor textColor() {
		return themingProvider.provide().getColor(customClass, "floorplan.text", Theming.BaseColor.PRIMARY);
	}

	/**
	 * Example: objectFillColor("booth") looks up floorplan.object.fill for class booth, whatever
	 * customClass the block was given.
	 */
	public InvitadoColor objectFillColor(String objectClass) {
		return themingProvider.provide().getColor(objectClass, "floorplan.object.fill", Theming.BaseColor.IMAGE_BACKGROUND);
	}

	public InvitadoColor objectStrokeColor(String objectClass) {
		return themingProvider.provide().getColor(objectClass, "floorplan.object.stroke", Theming.BaseColor.PRIMARY);
	}

	public InvitadoColor objectTextColor(String objectClass) {
		return themingProvider.provide().getColor(objectClass, "floorplan.object.text", Theming.BaseColor.PRIMARY);
	}
}
