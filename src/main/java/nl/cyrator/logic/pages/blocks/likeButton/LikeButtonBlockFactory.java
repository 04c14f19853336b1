/*
 * Parses a like button block from its JSON object, reading every value from the nested "options"
 * object.
 */
package nl.cyrator.logic.pages.blocks.likeButton;

import nl.cyrator.logic.pages.blocks.BlockFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class LikeButtonBlockFactory implements BlockFactory {

	private final LikeButtonDependencies deps;

	public LikeButtonBlockFactory(LikeButtonDependencies deps) {
		this.deps = deps;
	}

	/**
	 * "id", "likedIcon" and "unlikedIcon" are required and getString throws without them. status
	 * defaults to false.
	 */
	@Override
	public LikeButtonBlock create(JSONObject object) throws JSONException {
		// getJSONObject throws JSONException when "options" is missing, so the whole block fails
		// to parse.
		JSONObject options = object.getJSONObject("options");
		// Arguments follow the LikeButtonData constructor order: id, status, liked icon, unliked
		// icon.
		return new LikeButtonBlock(deps, new LikeButtonData(options.getString("id"),
				options.optBoolean("status", false), options.getString("likedIcon"),
				options.getString("unlikedIcon")));
	}

}
