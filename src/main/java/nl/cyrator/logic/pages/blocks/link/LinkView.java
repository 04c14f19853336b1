/*
 * Display contract for a link block. It shows nested block views, can be highlighted, sends
 * touches to a LinkTouchReceiver, and opens the link when that receiver calls openLink.
 */
package nl.cyrator.logic.pages.blocks.link;

import nl.cyrator.logic.link.Link;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.pages.blocks.clickable.HighlightableView;
import nl.cyrator.logic.pages.blocks.link.receivers.LinkTouchReceiver;

public interface LinkView extends BlockView, HighlightableView {

	void showBlocks(BlockViewCollection blocks);

	void listenForClick(LinkTouchReceiver receiver);

	void openLink(Link link);

}
