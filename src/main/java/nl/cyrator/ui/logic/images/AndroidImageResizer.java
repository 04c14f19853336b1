/*
 * Resizes by decoding through AndroidImage.toBitmap and wrapping a newly scaled bitmap, so only
 * AndroidImage inputs are accepted; the input image is never changed.
 */
package nl.cyrator.ui.logic.images;

import android.graphics.Bitmap;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.images.ImageResizer;

/**
 * Scales to the given size. A width or height of 0 or less keeps the aspect ratio; if both are,
 * or there is no bitmap, the original image is returned.
 */
public class AndroidImageResizer implements ImageResizer {

    private static final long serialVersionUID = 1L;

    @Override
    public Image resize(Image image, int width, int height) {
        Bitmap bitmap = ((AndroidImage) image).toBitmap();
        if (bitmap == null || (width <= 0 && height <= 0)) {
            return image;
        }
        if (width <= 0) {
            // The missing side follows the aspect ratio in integer math, at least 1: a 400x300
            // bitmap asked for height 150 gets width 400 * 150 / 300 = 200.
            width = Math.max(1, bitmap.getWidth() * height / bitmap.getHeight());
        } else if (height <= 0) {
            height = Math.max(1, bitmap.getHeight() * width / bitmap.getWidth());
        }
        return new AndroidImage(Bitmap.createScaledBitmap(bitmap, width, height, true));
    }
}
