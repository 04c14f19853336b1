/*
 * Fetches page content on its own thread and hands it to a callback as a BlockCollection. run
 * calls the API and falls back to cached content when offline. createBlocks then maps each entry
 * of the JSON blocks array to a block, using the factory chosen by that entry's type. When the
 * call fails or the JSON cannot be parsed, the callback gets an empty collection instead of an
 * error.
 */
package nl.cyrator.logic.pages.content;

import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.Exceptions.ApiCallFailedException;
import nl.cyrator.logic.api.Exceptions.InvalidApiSessionException;
import nl.cyrator.logic.api.Exceptions.OfflineException;
import nl.cyrator.logic.api.GetApiCall;
import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockFactory;
import nl.cyrator.logic.pages.blocks.BlockFactoryFactory;
import nl.cyrator.logic.pages.blocks.ContentBlock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContentApiCall extends Thread {

	private final String url;
	private final ApiParameters getPrameters;
	private final ContentCallback callback;
	private final BlockFactoryFactory factory;
	private final String cacheDirectory;

	public ContentApiCall(BlockFactoryFactory factory, String url, ApiParameters getPrameters, ContentCallback callback, String cacheDirectory){
		this.factory = factory;
		this.url = url;
		this.getPrameters = getPrameters;
		this.callback = callback;
		this.cacheDirectory = cacheDirectory;
	}

	@Override
	public void run(){
		setName("Thread: content API call (URL: " + url + ")");

		GetApiCall call = new GetApiCall(url, getPrameters, cacheDirectory);
		// An empty JSON object parses to zero blocks, so a failed call or an invalid session still
		// produces a valid, empty result.
		String content = "{}";

		try {
			content = call.call().getContent();
		} catch (ApiCallFailedException e) {
			e.printStackTrace();
		} catch (InvalidApiSessionException e) {
			// an invalid session leaves the content empty
		} catch (OfflineException e) {
			// Offline with no cache leaves the content as the empty object.
			if(call.hasCachedContent()){
				content = call.cachedContent();
			}
		}

		ContentBlock[] blocks = createBlocks(content);

		callback.process(new BlockCollection(blocks));
	}

	private ContentBlock[] createBlocks(String content) {
		ContentBlock[] blocks = new ContentBlock[0];

		try {
			JSONObject result = new JSONObject(content);

			if(result.has("blocks")){

				JSONArray blocks_array = result.getJSONArray("blocks");
				// The array is sized to the JSON array, so blocks keep the order they have in the
				// content.
				blocks = new ContentBlock[blocks_array.length()];

				for(int i = 0; i < blocks_array.length(); i++){
					JSONObject block_json = blocks_array.getJSONObject(i);

					// Each entry needs a type field. A missing one throws JSONException, which is
					// caught below and stops block creation.
					BlockFactory blockFactory = factory.create(block_json.getString("type"));
					blocks[i] = blockFactory.create(block_json);
				}

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return blocks;
	}

}
