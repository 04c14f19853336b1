package nl.cyrator.logic.images;

import java.io.Serializable;

public interface ImageFactory extends Serializable {
	Image create(byte[] bytes);
}
