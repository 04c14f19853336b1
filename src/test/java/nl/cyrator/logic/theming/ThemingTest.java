/*
 * Checks the lookup order for colors and fonts. A class-specific entry for a key is used first,
 * then the key's own entry, then the base color or the default size passed in. The theme JSON is
 * inline. Colors are compared as Android ints through AndroidColor, and font sizes through
 * AndroidFont.
 */
package nl.cyrator.logic.theming;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import nl.cyrator.ui.logic.theming.AndroidColor;
import nl.cyrator.ui.logic.theming.AndroidColorPicker;
import nl.cyrator.ui.logic.theming.AndroidFont;
import nl.cyrator.ui.logic.theming.AndroidFontPicker;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThemingTest {

	@Test
	public void lookupsFallBackFromCustomClassToKeyToBase() throws Exception {
		Theming theming = new Theming(new JSONObject("{\"colors\": {\"PRIMARY\": \"#111111\"},"
				+ "\"keys\": {\"title\": {\"color\": \"#222222\", \"size\": 20}},"
				+ "\"classes\": {\"boxed\": {\"title\": {\"color\": \"#333333\"}}}}"),
				true, new AndroidColorPicker(), new AndroidFontPicker(null), null);

		assertEquals(Color.parseColor("#333333"), color(theming.getColor("boxed", "title", Theming.BaseColor.PRIMARY)));
		assertEquals(Color.parseColor("#222222"), color(theming.getColor("other", "title", Theming.BaseColor.PRIMARY)));
		// Class "boxed" has no "unknown" entry and no key "unknown" exists, so the lookup falls
		// back to the PRIMARY base color.
		assertEquals(Color.parseColor("#111111"), color(theming.getColor("boxed", "unknown", Theming.BaseColor.PRIMARY)));
		// IMAGE_BACKGROUND is not in the JSON colors and the class is null, yet black is expected.
		assertEquals(Color.parseColor("#000000"), color(theming.getColor(null, "unknown", Theming.BaseColor.IMAGE_BACKGROUND)));

		// Class "boxed" defines only a color for "title", so the size 20 comes from the key's own
		// entry.
		assertEquals(20, ((AndroidFont) theming.getFont("boxed", "title", Theming.BaseFont.PRIMARY, 14)).getSize());
		// The key "unknown" has no size anywhere, so the default of 14 passed in is used.
		assertEquals(14, ((AndroidFont) theming.getFont("boxed", "unknown", Theming.BaseFont.PRIMARY, 14)).getSize());
	}

	private static int color(InvitadoColor color) {
		return ((AndroidColor) color).toAndroidColor();
	}
}
