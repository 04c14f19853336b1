/*
 * Immutable container of a floor plan's image, items, drawObjects flag, custom theme class and
 * maxZoom. The items map is stored as passed, without a copy.
 */
package nl.cyrator.logic.pages.blocks.floorplan;

import java.util.Map;

import nl.cyrator.logic.pages.blocks.floorplan.positioning.FloorplanItem;

/**
 * Parsed values for a floor plan block; items are keyed by alias, or by index without one.
 */
public class FloorplanData {

	public final String image;
	public final Map<String, FloorplanItem> items;
	public final boolean drawObjects;
	public final String customClass;
	public final int maxZoom;

	public FloorplanData(String image, Map<String, FloorplanItem> items, boolean drawObjects, String customClass, int maxZoom) {
		this.image = image;
		this.items = items;
		this.drawObjects = drawObjects;
		this.customClass = customClass;
		this.maxZoom = maxZoom;
	}
}
