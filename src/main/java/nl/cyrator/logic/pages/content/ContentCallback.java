package nl.cyrator.logic.pages.content;

import nl.cyrator.logic.pages.blocks.BlockCollection;

/**
 * Gets the blocks a content call loaded (empty when it failed).
 */
public interface ContentCallback {

	void process(BlockCollection blocks);

}
