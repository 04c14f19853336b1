package nl.cyrator.logic.guests;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A guest's profile fields by key, in insertion order. set() throws for an unknown key.
 */
public class PropertyMap implements Serializable {

	private static final long serialVersionUID = 1L;

	private final Map<String, Property> properties = new LinkedHashMap<String, Property>();

	public void put(String label, String key, String value, boolean required, boolean hidden, boolean slider, boolean editable) {
		properties.put(key, new Property(label, key, value, required, hidden, slider, editable));
	}

	public Property get(String key) {
		return properties.get(key);
	}

	public void set(String key, String value) {
		properties.get(key).setValue(value);
	}

	public Set<String> keySet() {
		return properties.keySet();
	}

	public PropertyMap copyPropertyMap() {
		PropertyMap copy = new PropertyMap();
		for (Map.Entry<String, Property> entry : properties.entrySet()) {
			copy.properties.put(entry.getKey(), entry.getValue().copy());
		}
		return copy;
	}
}
