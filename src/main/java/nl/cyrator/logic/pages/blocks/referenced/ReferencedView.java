package nl.cyrator.logic.pages.blocks.referenced;

import nl.cyrator.logic.pages.blocks.BlockView;

/**
 * ReferencedView defines a View that loads a BlockView which has been retrieved dynamically.
 *
 */
public interface ReferencedView {

	/**
	 * Shows a BlockView.
	 * @param view The BlockView to show.
	 */
	public void show(BlockView view);
	
	/**
	 * Disables the loader.
	 */
	public void disableLoader();
	
}
