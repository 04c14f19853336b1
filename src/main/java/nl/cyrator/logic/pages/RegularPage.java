/*
 * Plain value page built by PageProvider.parse; toString gives only the alias.
 */
package nl.cyrator.logic.pages;

import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.contexts.BaseContext;
import nl.cyrator.logic.pages.contexts.RegularContext;

/**
 * Page with a fixed alias, title and blocks; context() returns a new RegularContext.
 */
public class RegularPage implements Page {

	private static final long serialVersionUID = 5020613441736425093L;

	private final String alias;
	private final String title;
	private final BlockCollection blocks;

	public RegularPage(String alias, String title, BlockCollection blocks) {
		this.alias = alias;
		this.title = title;
		this.blocks = blocks;
	}

	@Override
	public String alias() {
		return alias;
	}

	@Override
	public String title() {
		return title;
	}

	@Override
	public BlockCollection blocks() {
		return blocks;
	}

	@Override
	public BaseContext context() {
		// A new context on every call, so two calls never return the same object and nothing
		// stored in one carries over to the next.
		return new RegularContext();
	}

	@Override
	public String toString() {
		return alias;
	}

}
