/*
 * Key-value store of strings and booleans, read with a caller-supplied default; LoginApiCallback
 * keeps the session token here.
 */
package nl.cyrator.logic.registry;

public interface Registry {
	String getString(String key, String defaultValue);

	boolean getBoolean(String key, boolean defaultValue);

	void setString(String key, String value);

	void setBoolean(String key, boolean value);

	void remove(String key);

	boolean contains(String key);
}
