/*
 * Parses a rating summary block from the "options" object of its JSON.
 */
package nl.cyrator.logic.pages.blocks.ratingSummary;

import nl.cyrator.logic.pages.blocks.BlockFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class RatingSummaryBlockFactory implements BlockFactory {

	private final RatingSummaryDependencies deps;

	public RatingSummaryBlockFactory(RatingSummaryDependencies deps) {
		this.deps = deps;
	}

	/**
	 * "itemId" is required (getInt). isPrivate defaults to false, starsImage to "rating_stars.png"
	 * and customClass to empty.
	 */
	@Override
	public RatingSummaryBlock create(JSONObject object) throws JSONException {
		JSONObject options = object.getJSONObject("options");
		// getInt throws JSONException when itemId is missing or cannot be read as a number, so
		// that block is not built.
		return new RatingSummaryBlock(deps, new RatingSummaryData(options.getInt("itemId"),
				options.optBoolean("isPrivate", false),
				options.optString("starsImage", "rating_stars.png"),
				options.optString("customClass", "")));
	}
}
