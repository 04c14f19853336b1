/*
 * Builds the on-screen view for one big-image item. createContent gets a view from the runtime
 * factory, fills it with an image, title and subtitle, then applies theming and the navigation
 * arrow. When lazy loading is on and has not finished yet, the view first shows a placeholder
 * image. A LazyLoadUpdater later swaps in the real image and marks the shared data as loaded, so
 * views built afterwards fetch the image directly.
 */
package nl.cyrator.logic.pages.blocks.bigImageItem;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.images.stores.LazyLoadCallback;
import nl.cyrator.logic.images.stores.LazyLoadUpdater;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;

public class BigImageItemBlock implements ContentBlock {

    private static final long serialVersionUID = -3554913425209132465L;
    /**
     * Both fields are transient, so they are left out when the block is serialized.
     */
    private final transient BigImageItemDependencies deps;
    private final transient BigImageItemData data;

    public BigImageItemBlock(BigImageItemDependencies dependencies, BigImageItemData data) {
        deps = dependencies;
        this.data = data;
    }

    @Override
    public BlockView createContent(RuntimeDependencies runtimeDependencies) {
        final BigImageItemView view = (BigImageItemView) runtimeDependencies.factory.createBigImageItemFactory().createView();

        // The lazyloaded flag lives in the shared data object, so once an updater has run, each
        // later call takes the direct branch below.
        if (data.lazyLoad && !data.lazyloaded) {
            LazyLoadUpdater updater = new LazyLoadUpdater() {
                @Override
                public void run() {
                    view.replaceImage(image);
                    data.lazyloaded = true;
                }
            };
            // The provider receives the placeholder, a callback wrapping the updater, and the
            // runtime handler. The returned image is what the view shows until the updater
            // replaces it.
            final Image placeHolder = deps.imageProvider.provide(data.image,
                                                                 data.imageSize,
                                                                 data.imageSize,
                                                                 data.placeHolder,
                                                                 new LazyLoadCallback(updater),
                                                                 runtimeDependencies.handler);
            view.showContent(placeHolder, data.title, data.subtitle, data.imageSize);
        } else {
            Image image = deps.imageProvider.provide(data.image, data.imageSize, data.imageSize);
            view.showContent(image, data.title, data.subtitle, data.imageSize);
        }

        BigImageItemTheming theming = new BigImageItemTheming(deps.themingProvider, data.customClass);
        view.applyTheme(theming);
        view.prepareHighlightTheme(theming);
        view.enableArrow(runtimeDependencies.context.isNavigational());

        return view;
    }

    @Override
    public String getAlias() {
        return null;
    }

    @Override
    public String getType() {
        return "bigImageItem";
    }

}
