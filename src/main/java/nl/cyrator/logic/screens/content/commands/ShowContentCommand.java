package nl.cyrator.logic.screens.content.commands;

import nl.cyrator.logic.pages.blocks.BlockViewCollection;

public interface ShowContentCommand {

	void show(String title, BlockViewCollection views);
}
