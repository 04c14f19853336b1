/*
 * Reads an image block's JSON "options" into ImageData and wraps it in an ImageBlock. Every option
 * except "url" is optional and starts at a default: fullscreen on click, cropping and lazy loading
 * on, height 0, empty strings for color, class and titles, and the placeholder from the
 * "lazyload-placeholder" setting. A missing "url" makes getString throw JSONException.
 */
package nl.cyrator.logic.pages.blocks.image;

import nl.cyrator.logic.pages.blocks.BlockFactory;
import nl.cyrator.logic.settings.Settings;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageBlockFactory implements BlockFactory {

	private final ImageDependencies deps;

	public ImageBlockFactory(ImageDependencies deps) {
		this.deps = deps;
	}

	public ImageBlock create(JSONObject jsBlockData) throws JSONException {
		JSONObject options = jsBlockData.getJSONObject("options");

		boolean fullscreenAfterClick = true;
		boolean crop = true;
		int height = 0;
		String backgroundColor = "";
		String customClass = "";
		String title = "";
		String subTitle = "";
		boolean lazyLoad = true;

		// Read from settings first so a block-level "placeHolder" can override it.
		String placeHolder = Settings.get("lazyload-placeholder");

		if (options.has("fullscreenAfterClick"))
			fullscreenAfterClick = options.getBoolean("fullscreenAfterClick");
		if (options.has("crop"))
			crop = options.getBoolean("crop");
		if (options.has("height"))
			height = options.getInt("height");
		if (options.has("backgroundColor"))
			backgroundColor = options.getString("backgroundColor");
		if (options.has("customClass"))
			customClass = options.getString("customClass");
		if (options.has("title"))
			title = options.getString("title");
		if (options.has("subTitle"))
			subTitle = options.getString("subTitle");
		if (options.has("lazyLoad"))
			lazyLoad = options.getBoolean("lazyLoad");
		if (options.has("placeHolder"))
			placeHolder = options.getString("placeHolder");

		// Arguments must follow the ImageData constructor order exactly, since several
		// neighbouring parameters share the type String or boolean.
		return new ImageBlock(deps, new ImageData(options.getString("url"), fullscreenAfterClick, crop, height, backgroundColor,
				customClass, title, subTitle, lazyLoad, placeHolder));
	}
}
