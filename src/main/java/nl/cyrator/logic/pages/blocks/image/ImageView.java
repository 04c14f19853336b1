/*
 * Contract for a platform image view: ImageBlock calls applyTheme, then showContent, and
 * optionally listenForClick, while replaceImage is called from the lazy-load callback.
 */
package nl.cyrator.logic.pages.blocks.image;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.pages.blocks.BlockView;

public interface ImageView extends BlockView {
	void applyTheme(ImageTheming theming);
	void showSubscreen(ImageBlock imageBlock);
	void listenForClick(ImageClickReceiver imageClickReceiver);
	void showContent(Image image, boolean crop, int height, String title, String subTitle);
	void replaceImage(Image image);
}
