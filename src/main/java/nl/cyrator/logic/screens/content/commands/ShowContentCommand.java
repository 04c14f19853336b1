package nl.cyrator.logic.screens.content.commands;

import nl.cyrator.logic.pages.blocks.BlockViewCollection;

public interface ShowContentCommand {

	/**
	 * Shows the page title over the block views, in a column.
	 */
	void show(String title, BlockViewCollection views);
}
