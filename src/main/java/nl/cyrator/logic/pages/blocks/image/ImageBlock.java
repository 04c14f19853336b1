/*
 * Turns ImageData into an image view for a page. createContent themes the view, loads the image
 * either lazily through a callback or directly, and optionally attaches a click receiver for a
 * fullscreen subscreen. activateSubscreen then fills that subscreen with the image and the
 * background color worked out at construction. The lazyloaded flag on the shared ImageData decides
 * between the two loading paths across repeated createContent calls.
 */
package nl.cyrator.logic.pages.blocks.image;

import java.io.Serializable;

import nl.cyrator.logic.images.stores.LazyLoadCallback;
import nl.cyrator.logic.images.stores.LazyLoadUpdater;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.Theming;

public class ImageBlock implements ContentBlock, Serializable {

	private static final long serialVersionUID = -1719346068567258984L;

	private final ImageDependencies deps;
	private final ImageData data;
	private final InvitadoColor backgroundColor;

	public ImageBlock(ImageDependencies deps, ImageData data) {
		this.deps = deps;
		this.data = data;

		backgroundColor = deps.themingProvider.provide().getColor(this.data.customClass,
				"fullscreenimage.background", Theming.BaseColor.IMAGE_BACKGROUND);
	}

	public BlockView createContent(final RuntimeDependencies dependencies) {
		final ImageView view = (ImageView) dependencies.factory.createImageFactory().createView();
		view.applyTheme(new ImageTheming(deps.themingProvider, data.backgroundColor, data.customClass));
		// The lazy path is taken only until the updater sets lazyloaded; views created after that
		// load directly.
		if(data.lazyLoad && !data.lazyloaded) {
			LazyLoadCallback callback = new LazyLoadCallback(new LazyLoadUpdater() {
				@Override
				public void run() {
					view.replaceImage(image);
					data.lazyloaded = true;
				}
			});
			// The second argument is 0 in both branches; only the height comes from the data.
			view.showContent(deps.imageProvider.provide(data.url, 0, data.height, data.placeHolder, callback, dependencies.handler),
					data.crop, data.height, data.title, data.subTitle);
		} else {
			view.showContent(deps.imageProvider.provide(data.url, 0, data.height), data.crop, data.height, data.title, data.subTitle);
		}
		// The click receiver gets its own color lookup with the same class, key and fallback as
		// the backgroundColor field.
		if (data.fullscreenAfterClick)
			view.listenForClick(new ImageClickReceiver(this, view, deps.analyticsTracker, data.url,
					deps.themingProvider.provide().getColor(data.customClass, "fullscreenimage.background",
							Theming.BaseColor.IMAGE_BACKGROUND)));
		return view;

	}

	public void activateSubscreen(ImageSubscreen subscreen) {
		// Requests the image by URL alone, without the height used for the inline view.
		subscreen.showImage(deps.imageProvider.provide(data.url));
		subscreen.applyTheme(backgroundColor);
	}

	public String getAlias() {
		return null;
	}

	public String getType() {
		return "image";
	}

}
