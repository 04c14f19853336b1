/*
 * Holds the app's settings as one static string map. getInstance builds the defaults on first use,
 * get reads through it, and prefetch copies the map, overlays every key from the settings call's
 * JSON reply and swaps the copy in. Because all state is static, the instance only marks whether
 * defaults have been built; clearing it makes the next get rebuild them. Until a prefetch
 * finishes, get returns defaults only.
 */
package nl.cyrator.logic.settings;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.cache.CacheConfiguration;
import nl.cyrator.logic.prefetcher.prefetchable.Prefetchable;
import nl.cyrator.logic.prefetcher.prefetchable.PrefetchableCallback;
import nl.cyrator.logic.settings.api.SettingsApiCall;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Built-in defaults, overlaid in prefetch by the server settings (the cached reply when offline);
 * prefetch needs a registered CacheConfiguration. reset() drops the server values.
 */
public class Settings implements Prefetchable {
	/**
	 * Null until the first getInstance; serves as the flag that the defaults are loaded.
	 */
	private static Settings instance = null;

	/**
	 * Replaced as a whole by getInstance and prefetch rather than edited in place.
	 */
	private static Map<String, String> settings = new HashMap<String, String>();

	private static CacheConfiguration cacheConfiguration = null;

	/**
	 * Builds the default map only when instance is null; later calls return the same instance and
	 * leave merged server values alone.
	 */
	public static Settings getInstance() {
		if (Settings.instance == null) {
			Settings.instance = new Settings();

			Map<String, String> map = new HashMap<String, String>();

			map.put("base_url", "http://localhost:8089/");
			map.put("root_url", "http://localhost:8089/");
			map.put("eventId", "1");
			map.put("version", "1.0");
			map.put("language", "EN");
			map.put("analytics_tracker_id", "UA-000000-1");

			map.put("name_property", "name");
			map.put("company_property", "company");
			map.put("profile_more_url", "http://localhost:8089/registration?guestId={guestId}");

			map.put("timeformat", "h:mm a");
			map.put("datetimeformat", "d MMM yyyy h:mm a");
			map.put("timezone", "Europe/Amsterdam");
			map.put("ap_pm_lowercase", "true");

			map.put("menuUpdateDelay", "300000");
			map.put("BeaconCollector.sendTime", "60000");
			map.put("BeaconSender.retryTime", "30000");
			map.put("BeaconSender.maxRetries", "3");

			map.put("login_screen_image", "login_logo.png");
			map.put("login_screen_image_width", "200");
			map.put("login_screen_image_height", "100");
			map.put("lazyload-placeholder", "placeholder.png");
			map.put("app_icon_image", "app_icon.png");
			map.put("close_icon_image", "close_icon.png");

			map.put("login_background_color", "#1a237e");
			map.put("login_screen_statusbar_color", "#0d1452");
			map.put("login_invitation_code_color", "#ffffff");
			map.put("login_invitation_code_unknown_color", "#ffffff");
			map.put("login_invitation_code_unknown_background_color", "#c62828");
			map.put("login_invitation_code_input_color", "#212121");
			map.put("login_invitation_code_input_border_color", "#9fa8da");
			map.put("login_invitation_code_input_background_color", "#ffffff");
			map.put("login_loading_color", "#ffffff");
			map.put("login_button_color", "#ffffff");
			map.put("login_button_background_color", "#ff6f00");
			map.put("login_no_code_color", "#ffffff");
			map.put("login_no_code_background_color", "#3949ab");
			map.put("login_about_color", "#ffffff");
			map.put("login_disclaimer_color", "#ffffff");
			map.put("login_privacy_color", "#ffffff");
			map.put("login_buttonbar_background_color", "#283593");
			map.put("show_nocode_button", "true");
			map.put("show_login_button_bar", "true");

			map.put("login_offline_label_font", "sans-serif,14");
			map.put("login_unknowncode_font", "sans-serif,14");
			map.put("login_invitationcode_font", "sans-serif,16");
			map.put("login_invitationcodeinput_font", "sans-serif,16");
			map.put("login_loginbutton_font", "sans-serif-medium,18");
			map.put("login_nocode_font", "sans-serif,14");
			map.put("login_buttonbar_font", "sans-serif,12");

			map.put("info_screen_background_color", "#ffffff");
			map.put("info_screen_topbar_color", "#1a237e");
			map.put("info_screen_topbar_text_color", "#ffffff");
			map.put("info_screen_topbar_text_font", "sans-serif-medium,18");
			map.put("info_screen_statusbar_color", "#0d1452");

			// Assigned only after every default is in place, so the map is complete when it
			// becomes visible to get.
			Settings.settings = map;
		}

		return Settings.instance;
	}

	public static String get(String key) {
		// Called first so a get before any other setup still finds the defaults; returns null for
		// a key that is in neither the defaults nor a server reply.
		Settings.getInstance();
		return Settings.settings.get(key);
	}

	public static void registerCacheConfiguration(CacheConfiguration cacheConfiguration) {
		Settings.cacheConfiguration = cacheConfiguration;
	}

	@Override
	public void reset() {
		// Leaves the map as is; the next getInstance replaces it with fresh defaults.
		Settings.instance = null;
	}

	@Override
	public void prefetch(PrefetchableCallback callback) {
		// Runs the settings call on the shared executor and blocks on get, so prefetch returns
		// only after a reply or a failure.
		Future<String> jsonSettings = InvitadoApplication.executors.submit(new SettingsApiCall(Settings.cacheConfiguration.directory()));
		try {
			JSONObject jsonObject = new JSONObject(jsonSettings.get());

			// Starts from the current map so keys absent from the reply keep their value; a reply
			// of {"language":"NL"} changes only language.
			Map<String, String> map = new HashMap<String, String>(Settings.settings);
			Iterator<String> keys = jsonObject.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				map.put(key, jsonObject.getString(key));
			}
			// Swapped in only after every key is merged; a JSONException midway leaves the
			// previous map untouched.
			Settings.settings = map;
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (ExecutionException e) {
			e.printStackTrace();
		} finally {
			// Runs on success and on every failure so the prefetcher is not left waiting.
			callback.finish();
		}
	}
}
