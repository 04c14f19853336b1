/*
 * Builds a ButtonBarBlock from JSON. It takes an optional custom class and parses the required
 * blocks array into child blocks.
 */
package nl.cyrator.logic.pages.blocks.buttonBar;

import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class ButtonBarBlockFactory implements BlockFactory {

    private final ButtonBarDependencies deps;

    public ButtonBarBlockFactory(ButtonBarDependencies dependencies) {
        deps = dependencies;
    }

    @Override
    public ButtonBarBlock create(JSONObject object) throws JSONException {
        JSONObject options = object.getJSONObject("options");
        String customClass = "";

        if (options.has("customClass")) {
            customClass = options.getString("customClass");
        }

        // BlockCollection.fromJSON parses the child blocks using deps.blockFactoryFactory.
        // getJSONArray throws JSONException when the blocks key is missing.
        return new ButtonBarBlock(deps,
                                  new ButtonBarData(customClass,
                                                    BlockCollection.fromJSON(deps.blockFactoryFactory,
                                                                             options.getJSONArray("blocks"))));
    }

}
