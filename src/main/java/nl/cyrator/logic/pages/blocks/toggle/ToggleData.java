/*
 * Values shared by a toggle block and its change receiver; after parsing, only state is changed.
 */
package nl.cyrator.logic.pages.blocks.toggle;

import java.util.Map;

/**
 * Parsed values for a toggle block. state is updated when the server accepts a toggle.
 */
public class ToggleData {

	public final String id;
	public final String label;
	/**
	 * Written by ToggleChangeReceiver on the handler thread after a successful call; a failed call
	 * leaves it unchanged.
	 */
	public boolean state;
	public final Map<String, String> params;
	public final String errorMessage;
	public final String customClass;

	public ToggleData(String id, String label, boolean state, Map<String, String> params,
			String errorMessage, String customClass) {
		this.id = id;
		this.label = label;
		this.state = state;
		this.params = params;
		this.errorMessage = errorMessage;
		this.customClass = customClass;
	}

}
