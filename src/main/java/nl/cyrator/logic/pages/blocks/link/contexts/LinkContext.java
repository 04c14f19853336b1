/*
 * Wraps a parent context for blocks nested in a link. It always reports itself as navigational and
 * hands target parameter requests to the parent.
 */
package nl.cyrator.logic.pages.blocks.link.contexts;

import java.util.Map;

import nl.cyrator.logic.pages.contexts.BaseContext;

/**
 * Context for blocks inside a link. It is navigational, so program and big image items show an
 * arrow; target parameters come from the parent context.
 */
public class LinkContext implements BaseContext {

	private static final long serialVersionUID = 3378421557006436510L;

	/**
	 * Must not be null, because targetParameters calls it directly.
	 */
	private final BaseContext parent;

	public LinkContext(BaseContext parent) {
		this.parent = parent;
	}

	@Override
	public boolean isNavigational() {
		return true;
	}

	@Override
	public Map<String, String> targetParameters() {
		return parent.targetParameters();
	}

}
