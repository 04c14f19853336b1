/*
 * Contract for the fullscreen image screen: show an image and apply a background color.
 */
package nl.cyrator.logic.pages.blocks.image;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.theming.InvitadoColor;

public interface ImageSubscreen {

	void showImage(Image image);

	void applyTheme(InvitadoColor backgroundColor);

}
