package nl.cyrator.logic.images;

/**
 * The platform's image handling, registered with InvitadoApplication before the first
 * getInstance().
 */
public interface ImageConfiguration {
	ImageResizer resizer();

	ImageFactory factory();
}
