/*
 * Same fetch-or-cache behavior as LanguageApiCall, for the settings path used by
 * Settings.prefetch.
 */
package nl.cyrator.logic.settings.api;

public class SettingsApiCall extends LanguageApiCall {

	public SettingsApiCall(String cacheDirectory) {
		super("settings", cacheDirectory);
	}
}
