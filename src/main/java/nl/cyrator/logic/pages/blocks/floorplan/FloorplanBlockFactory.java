/*
 * Turns a block's JSON "options" object into FloorplanData and wraps it in a FloorplanBlock. Each
 * entry of "items" becomes a FloorplanItem keyed by its alias, carrying its nested content blocks,
 * its polygon points, and a center, width and height derived from the bounding box of those
 * points. Optional keys fall back to defaults. The keys "image", "items", "blocks", "points", "x"
 * and "y" are read with org.json getters, which throw JSONException when a key is missing.
 */
package nl.cyrator.logic.pages.blocks.floorplan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockFactory;
import nl.cyrator.logic.pages.blocks.floorplan.positioning.FloorplanItem;
import nl.cyrator.logic.pages.blocks.floorplan.positioning.FloorplanPoint;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FloorplanBlockFactory implements BlockFactory {

	private final FloorplanDependencies deps;

	public FloorplanBlockFactory(FloorplanDependencies deps) {
		this.deps = deps;
	}

	@Override
	public FloorplanBlock create(JSONObject object) throws JSONException {
		JSONObject optionsObj = object.getJSONObject("options");
		// When absent, drawObjects defaults to false, customClass to an empty string and maxZoom
		// to 4.
		boolean drawObjects = optionsObj.has("drawObjects") ? optionsObj
				.getBoolean("drawObjects") : false;
		String customClass = optionsObj.has("customClass") ? optionsObj.getString("customClass") : "";
		int maxZoom = optionsObj.has("maxZoom") ? optionsObj.getInt("maxZoom") : 4;
		
		FloorplanData floorplanData = new FloorplanData(
				optionsObj.getString("image"),
				createItems(optionsObj.getJSONArray("items")), drawObjects, customClass, maxZoom);

		return new FloorplanBlock(deps, floorplanData);
	}

	private Map<String, FloorplanItem> createItems(JSONArray jsonArray)
			throws JSONException {
		Map<String, FloorplanItem> items = new HashMap<String, FloorplanItem>();
		for (int i = 0; i < jsonArray.length(); ++i) {
			JSONObject jsonObject = jsonArray.getJSONObject(i);
			// An item without an "alias" is keyed by its array index as a string, so the third
			// item becomes "2". A later item with the same key replaces the earlier one in the
			// map.
			String alias = String.valueOf(i);
			if (jsonObject.has("alias"))
				alias = jsonObject.getString("alias");
			
			String name = "";
			if (jsonObject.has("name"))
				name = jsonObject.getString("name");

			String customClass = "";
			if (jsonObject.has("customClass"))
				customClass = jsonObject.getString("customClass");
			
			// Unless the JSON says otherwise, an item is clickable, scales its font and rotates
			// its text, with a start font size of 25 and an end font size of 0.
			boolean clickable = jsonObject.has("clickable") ? jsonObject.getBoolean("clickable") : true;
			
			boolean scalefont = jsonObject.has("scalefont") ? jsonObject.getBoolean("scalefont") : true;
			int startFontSize = jsonObject.has("startFontSize") ? jsonObject.getInt("startFontSize") : 25;
			int endFontSize = jsonObject.has("endFontSize") ? jsonObject.getInt("endFontSize") : 0;
			boolean rotateText = jsonObject.has("rotateText") ? jsonObject.getBoolean("rotateText") : true;
			
			// Each helper rescans the same "points" array on its own, so the center, width and
			// height all come from one bounding box.
			FloorplanItem floorplanItem = new FloorplanItem(
					BlockCollection.fromJSON(deps.blockFactoryFactory,
							jsonObject.getJSONArray("blocks")),
					createPoints(jsonObject.getJSONArray("points")), 
					createCenter(jsonObject.getJSONArray("points")),
					getWidth(jsonObject.getJSONArray("points")),
					getHeight(jsonObject.getJSONArray("points")), name, 
					clickable,
					customClass,
					scalefont, startFontSize, endFontSize, rotateText);

			items.put(alias, floorplanItem);
		}

		return items;
	}

	/**
	 * Height is the vertical span times 4. For example, ys 10 and 35 give (35 - 10) * 4 = 100.
	 * With an empty array the sentinels remain, and MIN_VALUE - MAX_VALUE wraps to 1 in int
	 * arithmetic, giving 4.
	 */
	private int getHeight(JSONArray jsonArray) throws JSONException
	{
		return (getMaxY(jsonArray) - getMinY(jsonArray))*4;
	}
	
	private int getMaxY(JSONArray jsonArray) throws JSONException {
		// Starting at Integer.MIN_VALUE means the first point always replaces it, and an empty
		// array returns the sentinel unchanged.
		int result = Integer.MIN_VALUE;
		for(int i = 0; i < jsonArray.length(); ++i)
		{
			JSONObject temp = jsonArray.getJSONObject(i);
			if(temp.getInt("y") > result)
				result = temp.getInt("y");
		}
		return result;
	}
	
	private int getMinY(JSONArray jsonArray) throws JSONException {
		int result = Integer.MAX_VALUE;
		for(int i = 0; i < jsonArray.length(); ++i)
		{
			JSONObject temp = jsonArray.getJSONObject(i);
			if(temp.getInt("y") < result)
				result = temp.getInt("y");
		}
		return result;
	}

	/**
	 * Width is the horizontal span times 4, computed the same way as the height.
	 */
	private int getWidth(JSONArray jsonArray) throws JSONException
	{
		return (getMaxX(jsonArray) - getMinX(jsonArray))*4;
	}
	
	private int getMaxX(JSONArray jsonArray) throws JSONException {
		int result = Integer.MIN_VALUE;
		for(int i = 0; i < jsonArray.length(); ++i)
		{
			JSONObject temp = jsonArray.getJSONObject(i);
			if(temp.getInt("x") > result)
				result = temp.getInt("x");
		}
		return result;
	}
	
	private int getMinX(JSONArray jsonArray) throws JSONException {
		int result = Integer.MAX_VALUE;
		for(int i = 0; i < jsonArray.length(); ++i)
		{
			JSONObject temp = jsonArray.getJSONObject(i);
			if(temp.getInt("x") < result)
				result = temp.getInt("x");
		}
		return result;
	}

	/**
	 * The center is the bounding-box midpoint, found by integer division. For example, xs 3 and 8
	 * give 11 / 2 = 5.
	 */
	private FloorplanPoint createCenter(JSONArray jsonArray)
			throws JSONException {
		return new FloorplanPoint((getMaxX(jsonArray) + getMinX(jsonArray)) / 2,
				(getMaxY(jsonArray) + getMinY(jsonArray)) / 2);
	}

	/**
	 * Points keep their JSON order, and FloorplanItem.contains treats consecutive points as
	 * polygon edges.
	 */
	private List<FloorplanPoint> createPoints(JSONArray jsonArray)
			throws JSONException {
		List<FloorplanPoint> points = new ArrayList<FloorplanPoint>();
		for (int i = 0; i < jsonArray.length(); ++i) {
			JSONObject jsonObject = jsonArray.getJSONObject(i);
			points.add(new FloorplanPoint(jsonObject.getInt("x"), jsonObject
					.getInt("y")));
		}
		return points;
	}
}
