/*
 * Turns a block's JSON into a ToggleBlock that shares the one ToggleDependencies; every value is
 * read from the nested "options" object.
 */
package nl.cyrator.logic.pages.blocks.toggle;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import nl.cyrator.logic.pages.blocks.BlockFactory;
import nl.cyrator.logic.settings.Language;

import org.json.JSONException;
import org.json.JSONObject;

public class ToggleBlockFactory implements BlockFactory {

	private final ToggleDependencies deps;

	public ToggleBlockFactory(ToggleDependencies deps) {
		this.deps = deps;
	}

	/**
	 * "id" and "label" are required and getString throws without them. state defaults to false,
	 * params and customClass to empty, errorMessage to the survey_error_message text.
	 */
	@Override
	public ToggleBlock create(JSONObject object) throws JSONException {
		// "options" is required; getJSONObject throws JSONException when it is missing.
		JSONObject options = object.getJSONObject("options");
		// Params are copied into a fresh map, one per block: for {"params":{"x":"1"}} the map
		// holds x=1, and without "params" it stays empty.
		Map<String, String> params = new HashMap<String, String>();
		if (options.has("params")) {
			JSONObject json = options.getJSONObject("params");
			Iterator<String> keys = json.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				params.put(key, json.getString(key));
			}
		}
		String errorMessage = options.has("errorMessage") ? options.getString("errorMessage") : Language.get("survey_error_message");
		return new ToggleBlock(deps, new ToggleData(options.getString("id"), options.getString("label"),
				options.optBoolean("state", false), params, errorMessage, options.optString("customClass", "")));
	}

}
