/*
 * Reads a list-title block from JSON "options": "title" is required and its absence throws
 * JSONException, while "customClass" defaults to an empty string.
 */
package nl.cyrator.logic.pages.blocks.listTitle;

import nl.cyrator.logic.pages.blocks.BlockFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class ListTitleBlockFactory implements BlockFactory {

	private final ListTitleDependencies deps;

	public ListTitleBlockFactory(ListTitleDependencies deps) {
		this.deps = deps;
	}

	public ListTitleBlock create(JSONObject jsBlockData) throws JSONException {
		JSONObject options = jsBlockData.getJSONObject("options");

		String customClass = "";

		if (options.has("customClass"))
			customClass = options.getString("customClass");

		return new ListTitleBlock(deps, new ListTitleData(options.getString("title"),
				customClass));

	}

}
