/*
 * Builds a shout header block from JSON, pairing the shared dependencies with a data object read
 * from the options.
 */
package nl.cyrator.logic.pages.blocks.shoutHeader;

import nl.cyrator.logic.pages.blocks.BlockFactory;
import nl.cyrator.logic.settings.Settings;

import org.json.JSONException;
import org.json.JSONObject;

public class ShoutHeaderBlockFactory implements BlockFactory {

    private final ShoutHeaderDependencies deps;

    public ShoutHeaderBlockFactory(ShoutHeaderDependencies deps) {
        this.deps = deps;
    }

    /**
     * "title" and "at" are required. subtitle and customClass default to empty, lang to the
     * "language" setting.
     */
    @Override
    public ShoutHeaderBlock create(JSONObject object) throws JSONException {
        JSONObject options = object.getJSONObject("options");
        // Arguments are read in order, so a missing title throws before at is checked.
        // Settings.get runs on every call, even when lang is present, because it is evaluated as
        // an argument.
        return new ShoutHeaderBlock(deps, new ShoutHeaderData(
                options.getString("title"),
                options.optString("subtitle", ""),
                options.getLong("at"),
                options.optString("lang", Settings.get("language")),
                options.optString("customClass", "")));
    }
}
