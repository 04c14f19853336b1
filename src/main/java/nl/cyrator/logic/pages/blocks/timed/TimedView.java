/*
 * Display contract for a timed block; showBlocks and hideBlocks arrive through the ThreadHandler.
 */
package nl.cyrator.logic.pages.blocks.timed;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;

public interface TimedView extends BlockView {

	void createBlocks(BlockViewCollection blocks);

	void showBlocks();

	void hideBlocks();

}
