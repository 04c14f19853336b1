package nl.cyrator.logic.pages;

import java.io.Serializable;

import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.contexts.BaseContext;

/**
 * A page: a title over a column of blocks.
 */
public interface Page extends Serializable {

	String alias();

	String title();

	BlockCollection blocks();

	/**
	 * The context the page's blocks are shown in.
	 */
	BaseContext context();

}
