package nl.cyrator.logic.images;

import java.io.Serializable;

/**
 * Turns the bytes of an image file into the platform's Image; no bytes give an empty image.
 */
public interface ImageFactory extends Serializable {
	Image create(byte[] bytes);
}
