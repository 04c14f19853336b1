/*
 * Builds a timerbar block from its start, end and customClass options.
 */
package nl.cyrator.logic.pages.blocks.timerbar;

import nl.cyrator.logic.pages.blocks.BlockFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class TimerbarBlockFactory implements BlockFactory {

	private final TimerbarDependencies deps;

	public TimerbarBlockFactory(TimerbarDependencies deps) {
		this.deps = deps;
	}

	/**
	 * "start" and "end" (epoch seconds) are required and getLong throws without them. customClass
	 * defaults to empty.
	 */
	@Override
	public TimerbarBlock create(JSONObject object) throws JSONException {
		JSONObject options = object.getJSONObject("options");
		// Both times are passed as read; nothing checks that start comes before end.
		return new TimerbarBlock(deps, new TimerbarData(options.getLong("start"),
				options.getLong("end"), options.optString("customClass", "")));
	}

}
