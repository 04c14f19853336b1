/*
 * Holds the image and theming providers used to build a big image item block. Both are public,
 * final and set once in the constructor.
 */
package nl.cyrator.logic.pages.blocks.bigImageItem;

import nl.cyrator.logic.images.ImageProvider;
import nl.cyrator.logic.theming.ThemingProvider;

public class BigImageItemDependencies {

    public final ImageProvider imageProvider;
    public final ThemingProvider themingProvider;

    public BigImageItemDependencies(ImageProvider imageProvider, ThemingProvider themingProvider) {
        this.imageProvider = imageProvider;
        this.themingProvider = themingProvider;
    }

}
