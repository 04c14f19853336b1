package nl.cyrator.logic.images;

import java.io.Serializable;

/**
 * An image as the platform holds it (Android: AndroidImage).
 */
public interface Image extends Serializable {
	/**
	 * The encoded image file (PNG or JPEG), e.g. for a multipart upload.
	 */
	byte[] getBytes();
}
