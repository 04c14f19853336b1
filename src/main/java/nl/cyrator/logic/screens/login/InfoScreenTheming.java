/*
 * Reads the info screen's look from the global Settings on every call instead of storing it. Color
 * settings go through the ColorPicker. Icon names and the status bar color come back as raw
 * strings. Font settings are split on commas into a list of names.
 */
package nl.cyrator.logic.screens.login;

import java.io.Serializable;

import nl.cyrator.logic.settings.Settings;
import nl.cyrator.logic.theming.ColorPicker;
import nl.cyrator.logic.theming.InvitadoColor;

public class InfoScreenTheming implements Serializable {

	private static final long serialVersionUID = 5376246640989798718L;

	private final ColorPicker colorPicker;

	public InfoScreenTheming(ColorPicker colorPicker) {
		this.colorPicker = colorPicker;
	}

	public InvitadoColor getBackgroundColor() {
		return colorPicker.getColor(Settings.get("info_screen_background_color"));
	}

	public InvitadoColor getTopBarColor() {
		return colorPicker.getColor(Settings.get("info_screen_topbar_color"));
	}

	public InvitadoColor getTopBarTextColor() {
		return colorPicker.getColor(Settings.get("info_screen_topbar_text_color"));
	}

	public String getAppIconName() {
		return Settings.get("app_icon_image");
	}

	public String getCloseIconName() {
		return Settings.get("close_icon_image");
	}

	/**
	 * For example, "A,B" gives the two entries "A" and "B". Spaces around the commas are kept.
	 */
	public String[] getTopBarTextFont() {
		return Settings.get("info_screen_topbar_text_font").split(",");
	}

	public String getStatusBarColor() {
		return Settings.get("info_screen_statusbar_color");
	}

}
