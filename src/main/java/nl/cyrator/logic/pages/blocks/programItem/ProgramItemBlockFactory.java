/*
 * Parses a program item block from its JSON object, taking the alias from the top level and every
 * item value from the nested "options" object.
 */
package nl.cyrator.logic.pages.blocks.programItem;

import nl.cyrator.logic.pages.blocks.BlockFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class ProgramItemBlockFactory implements BlockFactory {

	private final ProgramItemDependencies deps;

	public ProgramItemBlockFactory(ProgramItemDependencies deps) {
		this.deps = deps;
	}

	/**
	 * "title" and "startTime" are required. endTime defaults to 0, the flags to false and the other
	 * strings to empty. alias is read outside "options" and is null when absent.
	 */
	@Override
	public ProgramItemBlock create(JSONObject object) throws JSONException {
		JSONObject options = object.getJSONObject("options");
		// has() is checked first because getString would throw on a missing alias.
		String alias = object.has("alias") ? object.getString("alias") : null;

		// Arguments are positional and must match the ProgramItemData constructor order. Swapping
		// the two icon strings, the two times or the two flags would still compile.
		return new ProgramItemBlock(deps, alias, new ProgramItemData(
				options.getString("title"),
				options.optString("subTitle", ""),
				options.optString("subsubTitle", ""),
				options.optString("subsubTitleIcon", ""),
				options.optString("subsubTitleContactIcon", ""),
				options.getLong("startTime"),
				options.optLong("endTime", 0),
				options.optBoolean("subscribed", false),
				options.optBoolean("delayedCheck", false),
				options.optString("customClass", "")));
	}

}
