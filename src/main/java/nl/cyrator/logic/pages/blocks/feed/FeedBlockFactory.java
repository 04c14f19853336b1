/*
 * Parses a block's JSON "options" object into a FeedBlock, handing every created block the same
 * FeedDependencies.
 */
package nl.cyrator.logic.pages.blocks.feed;

import nl.cyrator.logic.pages.blocks.BlockFactory;
import nl.cyrator.logic.settings.Language;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedBlockFactory implements BlockFactory {

    private final FeedDependencies deps;

    public FeedBlockFactory(FeedDependencies deps) {
        this.deps = deps;
    }

    /**
     * "feedId" and "url" are required. postButtonText defaults to the feedmessage_page_title
     * text and allowPosting to true.
     */
    @Override
    public FeedBlock create(JSONObject object) throws JSONException {
        // A missing "options" object also throws JSONException. Language.get is called on every
        // create, even when postButtonText is present, because Java evaluates all arguments before
        // the call.
        JSONObject options = object.getJSONObject("options");
        return new FeedBlock(deps,
                             options.getInt("feedId"),
                             options.getString("url"),
                             options.optString("postButtonText", Language.get("feedmessage_page_title")),
                             options.optBoolean("allowPosting", true));
    }
}
