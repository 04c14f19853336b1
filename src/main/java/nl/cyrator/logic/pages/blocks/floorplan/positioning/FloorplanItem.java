/*
 * Holds one region of a floorplan: its polygon, a precomputed center and size, its label and font
 * settings, and the content blocks shown in its overlay. contains is the hit test used for clicks,
 * and createContent builds the overlay's views.
 */
package nl.cyrator.logic.pages.blocks.floorplan.positioning;

import java.util.ArrayList;
import java.util.List;

import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;

public class FloorplanItem {

	private final BlockCollection blocks;
	private final List<FloorplanPoint> points;
	private final FloorplanPoint center;
	private final int width;
	private final int height;
	private final String name;
	private final boolean clickable;
	private final boolean scalefont;
	private final String customClass;
	private final int startFontSize;
	private final int endFontSize;
	private final boolean rotateText;

	public FloorplanItem(BlockCollection blocks, List<FloorplanPoint> points,
			FloorplanPoint center, int width, int height, String name, boolean clickable,
			String customClass, boolean scalefont, int startFontSize, int endFontSize, boolean rotateText) {
		this.blocks = blocks;
		this.points = points;
		this.center = center;
		this.width = width;
		this.height = height;
		this.name = name;
		this.clickable = clickable;		
		this.scalefont = scalefont;
		this.customClass = customClass;
		this.startFontSize = startFontSize;
		this.endFontSize = endFontSize;
		this.rotateText = rotateText;		
	}

	/**
	 * Even-odd ray casting. For each edge from point j to point i, with j starting at the last
	 * point to close the polygon, the result flips when the edge straddles point.y and its
	 * crossing lies to the right of point.x. The straddle test also keeps the divisor nonzero. For
	 * example, the square (0,0),(10,0),(10,10),(0,10) with point (5,5) has crossings at x 0 and
	 * 10, and only the one at 10 is to the right of 5, so it returns true. An item that is not
	 * clickable is never hit.
	 */
	public boolean contains(FloorplanPoint point) {
		if(!clickable)
			return false;
		
		int j = points.size() - 1;
		boolean result = false;
		for (int i = 0; i < points.size(); ++i) {
			if (((points.get(i).y > point.y) != (points.get(j).y > point.y))
					&& (point.x < (points.get(j).x - points.get(i).x)
							* (point.y - points.get(i).y)
							/ (points.get(j).y - points.get(i).y)
							+ points.get(i).x)) {
				result = !result;
			}
			j = i;
		}
		return result;
	}

	public boolean getScalefont() {
		return scalefont;
	}

	public int getStartFontSize() {
		return startFontSize;
	}

	public int getEndFontSize() {
		return endFontSize;
	}
	
	public FloorplanPoint getCenter() {
		return center;
	}

	public List<FloorplanPoint> getPoints() {
		return points;
	}

	/**
	 * Each call builds new views for every nested block, in the order the collection iterates
	 * them.
	 */
	public BlockViewCollection createContent(RuntimeDependencies dependencies) {
		ArrayList<BlockView> blockViews = new ArrayList<BlockView>();
		for (ContentBlock block : blocks) {
			blockViews.add(block.createContent(dependencies));
		}
		return new BlockViewCollection(blockViews);
	}

	public int getHeight() {
		return height;
	}

	public int getWidth() {
		return width;
	}

	public String getName() {
		return name;
	}
	
	/**
	 * width / 2 is integer division. For example, with xs spanning 40 to 60, the factory gives
	 * center 50 and width 80, so the start is 10 and the end is 90. That box is wider than the
	 * polygon itself.
	 */
	public float getXStart() {
		return center.getX() - width / 2;
	}
	
	public float getXEnd() {
		return center.getX() + width / 2;
	}
	
	public float getYStart() {
		return center.getY() - height / 2;
	}
	
	public float getYEnd() {
		return center.getY() + height / 2;
	}
	
	public String getCustomClass() {
		return customClass;
	}

	public boolean getRotateText() {
		return rotateText;
	}
}
