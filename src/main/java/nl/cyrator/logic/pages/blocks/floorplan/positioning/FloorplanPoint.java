/*
 * Immutable, serializable x/y pair. The getters return the same values as the public final fields.
 */
package nl.cyrator.logic.pages.blocks.floorplan.positioning;

import java.io.Serializable;

/**
 * A point in floor plan coordinates, as listed in an item's "points".
 */
public class FloorplanPoint implements Serializable {

	private static final long serialVersionUID = 1L;

	public final int x;
	public final int y;

	public FloorplanPoint(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}
}
