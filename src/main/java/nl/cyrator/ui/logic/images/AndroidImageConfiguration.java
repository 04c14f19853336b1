/*
 * Groups the Android image helpers behind the ImageConfiguration interface; both are created with
 * the configuration, and every call returns the same objects, so all callers share them.
 */
package nl.cyrator.ui.logic.images;

import nl.cyrator.logic.images.ImageConfiguration;
import nl.cyrator.logic.images.ImageFactory;
import nl.cyrator.logic.images.ImageResizer;

/**
 * Supplies the Android image resizer and factory, one instance of each.
 */
public class AndroidImageConfiguration implements ImageConfiguration {

    private final ImageResizer resizer = new AndroidImageResizer();
    private final ImageFactory factory = new AndroidImageFactory();

    @Override
    public ImageResizer resizer() {
        return resizer;
    }

    @Override
    public ImageFactory factory() {
        return factory;
    }
}
