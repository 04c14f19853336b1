package nl.cyrator.logic.images.stores;

import nl.cyrator.logic.images.Image;

public abstract class LazyLoadUpdater implements Runnable {
	public Image image;
}
