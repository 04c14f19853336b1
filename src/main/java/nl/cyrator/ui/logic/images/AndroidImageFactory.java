package nl.cyrator.ui.logic.images;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.images.ImageFactory;

/**
 * Turns encoded image bytes from the logic layer into an AndroidImage, which decodes them only
 * when toBitmap is first called.
 */
public class AndroidImageFactory implements ImageFactory {

    private static final long serialVersionUID = 1L;

    @Override
    public Image create(byte[] bytes) {
        return new AndroidImage(bytes);
    }
}
