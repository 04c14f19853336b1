/*
 * Builds a DelayedBlock from JSON. Both expectedType and url are required options, and the guest
 * provider from the dependencies goes into the data.
 */
package nl.cyrator.logic.pages.blocks.delayed;

import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.pages.blocks.BlockFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class DelayedBlockFactory implements BlockFactory {

    private final DelayedDependencies deps;

    public DelayedBlockFactory(DelayedDependencies dependencies) {
        deps = dependencies;
    }

    @Override
    public DelayedBlock create(JSONObject object) throws JSONException {
        JSONObject options = object.getJSONObject("options");

        // Each created block gets its own new, empty ApiParameters instead of sharing one.
        return new DelayedBlock(deps, new DelayedData(deps.guestProvider,
                                                      options.getString("expectedType"),
                                                      options.getString("url"),
                                                      new ApiParameters()));
    }
}
