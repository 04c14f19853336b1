package nl.cyrator.logic.guests;

import java.io.Serializable;

/**
 * One profile field of a guest with its required, hidden, slider and editable flags; only the
 * value can change.
 */
public class Property implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String label;
	private final String key;
	private String value;
	private final boolean required;
	private final boolean hidden;
	private final boolean slider;
	private final boolean editable;

	public Property(String label, String key, String value, boolean required, boolean hidden, boolean slider, boolean editable) {
		this.label = label;
		this.key = key;
		this.value = value;
		this.required = required;
		this.hidden = hidden;
		this.slider = slider;
		this.editable = editable;
	}

	public Property copy() {
		return new Property(label, key, value, required, hidden, slider, editable);
	}

	public String getLabel() {
		return label;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public boolean isRequired() {
		return required;
	}

	public boolean isHidden() {
		return hidden;
	}

	public boolean isSlider() {
		return slider;
	}

	public boolean isEditable() {
		return editable;
	}
}
