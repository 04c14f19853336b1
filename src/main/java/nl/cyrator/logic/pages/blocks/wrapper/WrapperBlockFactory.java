/*
 * Builds a WrapperBlock from a JSON description by reading its options object, taking the optional
 * custom class and handing the nested blocks array to BlockCollection with the shared block
 * factory lookup.
 */
package nl.cyrator.logic.pages.blocks.wrapper;

import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class WrapperBlockFactory implements BlockFactory {

	private WrapperDependencies deps;

	public WrapperBlockFactory(WrapperDependencies deps){
		this.deps = deps;
	}

	@Override
	public WrapperBlock create(JSONObject object) throws JSONException {
		JSONObject data = object.getJSONObject("options");

		// A missing customClass becomes the empty string rather than null. A missing options or
		// blocks key makes the getJSON calls throw JSONException.
		String customClass = data.has("customClass")? data.getString("customClass") : "";

		return new WrapperBlock(deps, new WrapperData(customClass, BlockCollection.fromJSON(deps.blockFactoryFactory, data.getJSONArray("blocks"))));
	}

}
