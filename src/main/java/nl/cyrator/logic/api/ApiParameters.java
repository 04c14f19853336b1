package nl.cyrator.logic.api;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import nl.cyrator.logic.images.Image;

/**
 * Keeps insertion order. Image values are left out of encode(); only MultipartPostApiCall
 * sends them.
 */
public class ApiParameters {

	private final Map<String, Object> values = new LinkedHashMap<String, Object>();

	public void put(String key, String value) {
		values.put(key, value);
	}

	public void put(String key, Boolean value) {
		values.put(key, value);
	}

	public void put(String key, Image value) {
		values.put(key, value);
	}

	Map<String, Object> values() {
		return values;
	}

	String encode() {
		StringBuilder builder = new StringBuilder();
		for (Map.Entry<String, Object> entry : values.entrySet()) {
			if (entry.getValue() instanceof Image) {
				continue;
			}
			if (builder.length() > 0) {
				builder.append('&');
			}
			builder.append(urlEncode(entry.getKey())).append('=').append(urlEncode(text(entry.getValue())));
		}
		return builder.toString();
	}

	static String text(Object value) {
		return value == null ? "" : String.valueOf(value);
	}

	private static String urlEncode(String text) {
		try {
			return URLEncoder.encode(text, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
