/*
 * Builds an HTML5Block from a block's JSON "options": optional inline content, an optional URL
 * whose placeholders are filled from the current guest, session and settings, an optional theming
 * class, and request headers. Placeholders are replaced before the relative-URL check, so a
 * template such as "{root_url}page" becomes absolute before it is tested.
 */
package nl.cyrator.logic.pages.blocks.html5;

import java.util.HashMap;
import java.util.Map;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.pages.blocks.BlockFactory;
import nl.cyrator.logic.settings.Settings;

import org.json.JSONException;
import org.json.JSONObject;

public class HTML5BlockFactory implements BlockFactory {

	private final HTML5Dependencies deps;

	public HTML5BlockFactory(HTML5Dependencies deps) {
		this.deps = deps;
	}

	public HTML5Block create(JSONObject jsBlockData) throws JSONException {

		JSONObject options = jsBlockData.getJSONObject("options");
		String content = null;
		String url = null;
		String customClass = "";

		// Without "content" the value stays null, not an empty string.
		if (options.has("content"))
			content = options.getString("content");
		if (options.has("url")) {
			String uri = options.getString("url").replace("{guestId}", deps.guestProvider.provide().getId());
			uri = uri.replace("{sessionToken}", InvitadoApplication.getInstance().getSessionToken());
			uri = uri.replace("{deviceUUID}", InvitadoApplication.getDeviceName());
			uri = uri.replace("{root_url}", Settings.get("root_url"));
			uri = uri.replace("{base_url}", Settings.get("base_url"));
			uri = uri.replace("{event_url}", Settings.get("root_url") + "events/" + Settings.get("eventId") + "/");
			url = uri;

			// The prefix test also accepts "https"; any other value, such as "page.html", becomes
			// base_url followed by "page.html".
			if (!uri.startsWith("http"))
				url = Settings.get("base_url") + url;
		}

		if (options.has("customClass"))
			customClass = options.getString("customClass");

		Map<String, String> headers = new HashMap<String, String>();

		// Headers are added only when the session token is non-empty; otherwise the block gets an
		// empty map.
		if (!"".equals(InvitadoApplication.getInstance().getSessionToken())) {
			headers.put("X-API-SESSION-TOKEN", InvitadoApplication.getInstance().getSessionToken());
			headers.put("X-DEVICEUUID", InvitadoApplication.getDeviceName());
			headers.put("X-API-APP-VERSION", Settings.get("version"));
		}

		return new HTML5Block(deps, new HTML5Data(content, url, headers, customClass));
	}

}
