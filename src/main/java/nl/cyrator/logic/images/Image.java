package nl.cyrator.logic.images;

import java.io.Serializable;

public interface Image extends Serializable {
	byte[] getBytes();
}
