package nl.cyrator.logic.images;

import java.io.Serializable;

/**
 * Scales an image. A width or height of 0 follows the other one by aspect ratio; both 0 keep the
 * image as it is.
 */
public interface ImageResizer extends Serializable {
	Image resize(Image image, int width, int height);
}
