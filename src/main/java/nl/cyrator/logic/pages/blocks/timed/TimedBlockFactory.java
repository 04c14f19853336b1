/*
 * Builds a timed block from JSON: the nested blocks are parsed through the shared factory, then
 * wrapped with the start and end times.
 */
package nl.cyrator.logic.pages.blocks.timed;

import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockFactory;
import nl.cyrator.logic.pages.blocks.BlockFactoryFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class TimedBlockFactory implements BlockFactory {

	private final BlockFactoryFactory blockFactoryFactory;

	public TimedBlockFactory(BlockFactoryFactory blockFactoryFactory) {
		this.blockFactoryFactory = blockFactoryFactory;
	}

	/**
	 * "blocks", "start" and "end" are required and throw JSONException when missing. Times are
	 * epoch seconds.
	 */
	@Override
	public TimedBlock create(JSONObject object) throws JSONException {
		JSONObject options = object.getJSONObject("options");
		// Arguments are evaluated left to right, so an error in the nested blocks is thrown before
		// start or end is read; nothing checks that start comes before end.
		return new TimedBlock(new TimedData(
				BlockCollection.fromJSON(blockFactoryFactory, options.getJSONArray("blocks")),
				options.getLong("start"),
				options.getLong("end")));
	}

}
