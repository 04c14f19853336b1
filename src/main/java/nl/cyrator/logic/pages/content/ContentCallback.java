/*
 * Receives the block collection produced by a content load.
 */
package nl.cyrator.logic.pages.content;

import nl.cyrator.logic.pages.blocks.BlockCollection;

public interface ContentCallback {

	void process(BlockCollection blocks);

}
