/*
 * Builds Guest objects that share the single ImageProvider given to the factory. Input is either a
 * JSON object whose properties array is read entry by entry into a PropertyMap, or values that
 * were already parsed.
 */
package nl.cyrator.logic.guests;

import nl.cyrator.logic.images.ImageProvider;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GuestFactory {
	private final ImageProvider imageProvider;

	public GuestFactory(ImageProvider imageProvider) {
		this.imageProvider = imageProvider;
	}

	public Guest create(JSONObject object) throws JSONException {
		PropertyMap values = new PropertyMap();
		JSONArray properties = object.getJSONArray("properties");
		if (properties.length() > 0) {
			for (int i = 0; i < properties.length(); i++) {
				JSONObject current = properties.getJSONObject(i);

				// isSlider defaults to false and editable to true when the key is absent. label,
				// key, value, required and hidden must be present, or the getters throw
				// JSONException.
				boolean isSlider = false;
				if (current.has("isSlider")) {
					isSlider = current.getBoolean("isSlider");
				}

				boolean editable = true;
				if (current.has("editable")) {
					editable = current.getBoolean("editable");
				}

				values.put(current.getString("label"), current.getString("key"),
						current.getString("value"), current.getBoolean("required"),
						current.getBoolean("hidden"), isSlider, editable);
			}
		}

		// profilePhoto and id are required as well; an empty properties array yields a guest with
		// an empty map.
		return create(values, object.getString("profilePhoto"), object.getInt("id"));
	}

	public Guest create(PropertyMap values, String profileImage, Integer id) {
		return new Guest(imageProvider, values, profileImage, id);
	}
}
