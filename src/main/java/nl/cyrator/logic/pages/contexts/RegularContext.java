/*
 * Keeps target parameters in a HashMap field, a Serializable type, so the context can be
 * serialized along with them.
 */
package nl.cyrator.logic.pages.contexts;

import java.util.HashMap;
import java.util.Map;

/**
 * Context for blocks on an ordinary page: not navigational, with a copy of the given target
 * parameters.
 */
public class RegularContext implements BaseContext {

	private static final long serialVersionUID = -6402317744911004339L;

	private final HashMap<String, String> parameters;

	public RegularContext() {
		this(new HashMap<String, String>());
	}

	public RegularContext(Map<String, String> parameters) {
		this.parameters = new HashMap<String, String>(parameters);
	}

	@Override
	public boolean isNavigational() {
		return false;
	}

	@Override
	public Map<String, String> targetParameters() {
		// Returns the live internal map, not a copy; changes made through it alter this context.
		return parameters;
	}

}
