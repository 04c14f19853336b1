/*
 * Holds the server-given name, icon key, target page and custom class of one menu entry, and works
 * out its look only when asked. Icons come from the image provider at 48 by 48. Fonts and colours
 * come from the current Theming, and each lookup passes the custom class, a theming key and a base
 * value. Normal and active states use separate keys, e.g. "menu.item.text" for the font colour and
 * "menu.item.text.active" for the active one, with PRIMARY_HIGHLIGHT and PRIMARY as their base
 * colours.
 */
package nl.cyrator.logic.menu;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.images.ImageProvider;
import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.InvitadoFont;
import nl.cyrator.logic.theming.Theming;
import nl.cyrator.logic.theming.ThemingProvider;

/**
 * Menu entry linking to a page; each theming getter queries the provider again.
 */
public class MenuItem {

	private final ImageProvider imageProvider;
	private final ThemingProvider themingProvider;
	private final String name;
	private final String icon;
	private final String page;
	/**
	 * Handed unchanged as the first argument of every theming lookup below.
	 */
	private final String customClass;

	public MenuItem(ImageProvider imageProvider, ThemingProvider themingProvider, String name, String icon, String page, String customClass) {
		this.imageProvider = imageProvider;
		this.themingProvider = themingProvider;
		this.name = name;
		this.icon = icon;
		this.page = page;
		this.customClass = customClass;
	}

	public String getName() {
		return name;
	}

	public String getPage() {
		return page;
	}

	public Image getIconImage() {
		return imageProvider.provide(icon, 48, 48);
	}

	public InvitadoFont getFont() {
		// Shares the "menu.item.text" key with getFontColor; 16 is the size passed along with the
		// primary base font.
		return themingProvider.provide().getFont(customClass, "menu.item.text", Theming.BaseFont.PRIMARY, 16);
	}

	public InvitadoColor getFontColor() {
		return themingProvider.provide().getColor(customClass, "menu.item.text", Theming.BaseColor.PRIMARY_HIGHLIGHT);
	}

	public InvitadoColor getActiveFontColor() {
		return themingProvider.provide().getColor(customClass, "menu.item.text.active", Theming.BaseColor.PRIMARY);
	}

	public InvitadoColor getBackgroundColor() {
		return themingProvider.provide().getColor(customClass, "menu.item.background", Theming.BaseColor.PRIMARY);
	}

	public InvitadoColor getActiveBackgroundColor() {
		return themingProvider.provide().getColor(customClass, "menu.item.background.active", Theming.BaseColor.SECONDARY);
	}

	public InvitadoColor getIndicatorColor() {
		return themingProvider.provide().getColor(customClass, "menu.item.indicator", Theming.BaseColor.PRIMARY);
	}

	public InvitadoColor getIndicatorColorActive() {
		return themingProvider.provide().getColor(customClass, "menu.item.indicator.active", Theming.BaseColor.BUTTON);
	}
}
