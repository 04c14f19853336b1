/*
 * Adapts the logic layer's Registry key-value store to one SharedPreferences file chosen by the
 * caller; reads return the given default when a key is absent.
 */
package nl.cyrator.ui.logic.registry;

import android.content.SharedPreferences;

import nl.cyrator.logic.registry.Registry;

/**
 * Registry on SharedPreferences. Writes use commit(), so they are on disk when the call returns
 * and block the calling thread until then.
 */
public class AndroidRegistry implements Registry {

    private final SharedPreferences preferences;

    public AndroidRegistry(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    @Override
    public void setString(String key, String value) {
        // Each write opens its own editor and commits alone, so changing several keys means one
        // disk write per key.
        preferences.edit().putString(key, value).commit();
    }

    @Override
    public void setBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }

    @Override
    public void remove(String key) {
        // Once commit has returned, contains on the same key returns false.
        preferences.edit().remove(key).commit();
    }

    @Override
    public boolean contains(String key) {
        return preferences.contains(key);
    }
}
