package nl.cyrator.logic.images;

import java.io.Serializable;

public interface ImageResizer extends Serializable {
	Image resize(Image image, int width, int height);
}
