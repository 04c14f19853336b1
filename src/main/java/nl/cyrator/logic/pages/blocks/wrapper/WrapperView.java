/*
 * The view that WrapperBlock drives. It receives theming first and then the views of its child
 * blocks, and it is also a HighlightableView.
 */
package nl.cyrator.logic.pages.blocks.wrapper;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.pages.blocks.clickable.HighlightableView;

public interface WrapperView extends BlockView, HighlightableView {

	void applyTheme(WrapperTheming theming);
	void showBlocks(BlockViewCollection blocks);

}
