/*
 * Builds a LinkBlock from JSON: each entry of the top-level "endpoints" array adds its "uri" to
 * one Link in array order, and "options.blocks" is parsed into a nested BlockCollection with the
 * shared block factory lookup.
 */
package nl.cyrator.logic.pages.blocks.link;

import nl.cyrator.logic.link.Link;
import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LinkBlockFactory implements BlockFactory {

	private final LinkDependencies deps;

	public LinkBlockFactory(LinkDependencies deps) {
		this.deps = deps;
	}

	public LinkBlock create(JSONObject jsBlockData) throws JSONException {
		JSONObject options = jsBlockData.getJSONObject("options");
		// "endpoints" sits beside "options", not inside it; an empty array yields a Link with no
		// endpoints.
		JSONArray uris = jsBlockData.getJSONArray("endpoints");

		Link link = new Link();
		for (int i = 0; i < uris.length(); i++)
			link.addEndpoint(uris.getJSONObject(i).getString("uri"));

		return new LinkBlock(new LinkData(link, BlockCollection.fromJSON(deps.blockFactoryFactory,
				options.getJSONArray("blocks"))));
	}

}
