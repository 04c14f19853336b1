/*
 * Resolves theme values from one JSON document through lookup, which checks a per-class override
 * before the per-key entry. Colors and fonts are then built by the injected pickers, images by the
 * image provider. All fields are final, so ThemingProvider replaces whole instances rather than
 * changing one.
 */
package nl.cyrator.logic.theming;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.images.ImageProvider;

import org.json.JSONObject;

/**
 * Looks up a key's color, font, size or image in the customClass entry of "classes", then in
 * "keys"; colors and fonts then fall back to the colors/fonts entry named after the base, then to
 * the enum's default.
 */
public class Theming {

	public enum BaseColor {
		PRIMARY("#1A237E"),
		PRIMARY_HIGHLIGHT("#FFFFFF"),
		SECONDARY("#3949AB"),
		SECONDARY_HIGHLIGHT("#FFFFFF"),
		BACKGROUND("#FFFFFF"),
		TEXT("#212121"),
		TEXT_LIGHT("#757575"),
		IMAGE_BACKGROUND("#000000"),
		SEPARATOR("#DDDDDD"),
		BUTTON("#FF6F00"),
		BUTTON_TEXT("#FFFFFF");

		/**
		 * Used when neither the theme nor its colors entry gives a value, e.g. PRIMARY falls back
		 * to #1A237E.
		 */
		private final String defaultColor;

		BaseColor(String defaultColor) {
			this.defaultColor = defaultColor;
		}
	}

	public enum BaseFont {
		PRIMARY("sans-serif"),
		SECONDARY("sans-serif-light"),
		TITLE("sans-serif-medium");

		private final String defaultFont;

		BaseFont(String defaultFont) {
			this.defaultFont = defaultFont;
		}
	}

	private final JSONObject json;
	/**
	 * False for the empty default and for a cached copy used offline; ThemingProvider reads it to
	 * decide whether a cached copy may replace the current one.
	 */
	private final boolean loaded;
	private final ColorPicker colorPicker;
	private final FontPicker fontPicker;
	private final ImageProvider imageProvider;

	public Theming(JSONObject json, boolean loaded, ColorPicker colorPicker, FontPicker fontPicker, ImageProvider imageProvider) {
		this.json = json;
		this.loaded = loaded;
		this.colorPicker = colorPicker;
		this.fontPicker = fontPicker;
		this.imageProvider = imageProvider;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public InvitadoColor getColor(String customClass, String key, BaseColor base) {
		String color = lookup(customClass, key, "color");
		if (color == null) {
			// The colors entry is keyed by enum name: with {"colors":{"PRIMARY":"#000000"}} a
			// PRIMARY lookup gives #000000, while a missing name or a missing colors entry gives
			// the enum's default.
			color = json.optJSONObject("colors") != null ? json.optJSONObject("colors").optString(base.name(), base.defaultColor) : base.defaultColor;
		}
		return colorPicker.getColor(color);
	}

	public InvitadoFont getFont(String customClass, String key, BaseFont base, int size) {
		String font = lookup(customClass, key, "font");
		if (font == null) {
			font = json.optJSONObject("fonts") != null ? json.optJSONObject("fonts").optString(base.name(), base.defaultFont) : base.defaultFont;
		}
		// A font value may list several comma-separated names; size falls back to the size argument.
		String customSize = lookup(customClass, key, "size");
		return fontPicker.getFont(font.split(","), customSize != null ? Integer.parseInt(customSize) : size);
	}

	public Image getImage(String customClass, String key, String defaultImage) {
		String image = lookup(customClass, key, "image");
		// Unlike colors and fonts there is no base fallback; the caller's default image name is
		// used directly.
		return imageProvider.provide(image != null ? image : defaultImage);
	}

	private String lookup(String customClass, String key, String attribute) {
		JSONObject classes = json.optJSONObject("classes");
		// A null customClass, or a class with no entry, goes straight to keys.
		if (customClass != null && classes != null && classes.optJSONObject(customClass) != null) {
			JSONObject entry = classes.optJSONObject(customClass).optJSONObject(key);
			// The has check lets a class entry override keys per attribute: a class entry with
			// only a color still takes its font from keys.
			if (entry != null && entry.has(attribute)) {
				return entry.optString(attribute);
			}
		}
		JSONObject keys = json.optJSONObject("keys");
		if (keys != null && keys.optJSONObject(key) != null && keys.optJSONObject(key).has(attribute)) {
			return keys.optJSONObject(key).optString(attribute);
		}
		// Null tells the callers to use their own fallback.
		return null;
	}
}
