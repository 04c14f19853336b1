/*
 * Delegates alias, title, blocks and toString to the wrapped page and replaces only context().
 * That method always returns the BaseContext given at construction instead of one from the wrapped
 * page. Both values are stored as given, without copying or null checks.
 */
package nl.cyrator.logic.pages;

import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.contexts.BaseContext;

/**
 * Shows another page's title and blocks under a context of its own.
 */
public class ChildPage implements Page {

	private static final long serialVersionUID = -3088569466950296165L;

	private final Page page;
	private final BaseContext context;

	public ChildPage(Page page, BaseContext context) {
		this.page = page;
		this.context = context;
	}

	@Override
	public String alias() {
		return page.alias();
	}

	@Override
	public String title() {
		return page.title();
	}

	@Override
	public BlockCollection blocks() {
		return page.blocks();
	}

	@Override
	public BaseContext context() {
		return context;
	}

	@Override
	public String toString() {
		return page.toString();
	}

}
