package nl.cyrator.logic.images.stores;

import nl.cyrator.logic.images.Image;

/**
 * Run on the view's thread once the real image is there; image holds it by then.
 */
public abstract class LazyLoadUpdater implements Runnable {
	public Image image;
}
