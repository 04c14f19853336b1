package nl.cyrator.logic.images;

public interface ImageConfiguration {
	ImageResizer resizer();

	ImageFactory factory();
}
