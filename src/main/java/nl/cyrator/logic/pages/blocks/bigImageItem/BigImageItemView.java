/*
 * Defines what a big-image item view must offer: showing content, swapping in an image later,
 * theming, highlight theming and an optional arrow.
 */
package nl.cyrator.logic.pages.blocks.bigImageItem;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.clickable.HighlightableView;

public interface BigImageItemView extends BlockView, HighlightableView {

    void showContent(Image image, String title, String subtitle, int imageSize);

    void replaceImage(Image image);
    void applyTheme(BigImageItemTheming theming);

    void prepareHighlightTheme(BigImageItemTheming theming);
    void enableArrow(boolean enable);
}
