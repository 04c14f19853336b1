/*
 * Turns a block's JSON description into a BigImageItemBlock. It reads the nested options object
 * and fills in defaults for absent optional keys before passing everything to BigImageItemData.
 */
package nl.cyrator.logic.pages.blocks.bigImageItem;

import nl.cyrator.logic.pages.blocks.BlockFactory;
import nl.cyrator.logic.settings.Settings;

import org.json.JSONException;
import org.json.JSONObject;

public class BigImageItemBlockFactory implements BlockFactory {

    private final BigImageItemDependencies deps;

    public BigImageItemBlockFactory(BigImageItemDependencies dependencies) {
        deps = dependencies;
    }

    @Override
    public BigImageItemBlock create(JSONObject object) throws JSONException {
        JSONObject options = object.getJSONObject("options");
        String customClass = "";
        // Defaults apply whenever a key is absent. For example, options holding only image, title
        // and subtitle give size 64, lazy loading on, an empty custom class and the placeholder
        // from settings.
        int imageSize = 64;
        boolean lazyLoad = true;
        if (options.has("customClass")) {
            customClass = options.getString("customClass");
        }
        if (options.has("imageSize")) {
            imageSize = options.getInt("imageSize");
        }
        if (options.has("lazyLoad")) {
            lazyLoad = options.getBoolean("lazyLoad");
        }
        String placeHolder = Settings.get("lazyload-placeholder");
        if (options.has("placeHolder")) {
            placeHolder = options.getString("placeHolder");
        }

        // image, title and subtitle have no default, and org.json's getString throws JSONException
        // if any of them is missing.
        return new BigImageItemBlock(deps, new BigImageItemData(options.getString("image"),
                                                                options.getString("title"),
                                                                options.getString("subtitle"),
                                                                imageSize,
                                                                customClass,
                                                                lazyLoad, placeHolder));
    }

}
