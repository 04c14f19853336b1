package nl.cyrator.logic.images.stores;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.pages.blocks.ThreadHandler;

/**
 * Hands a loaded image to the updater and runs the updater through the ThreadHandler.
 */
public class LazyLoadCallback {

	private final LazyLoadUpdater updater;

	public LazyLoadCallback(LazyLoadUpdater updater) {
		this.updater = updater;
	}

	public void loaded(Image image, ThreadHandler handler) {
		updater.image = image;
		handler.run(updater);
	}
}
