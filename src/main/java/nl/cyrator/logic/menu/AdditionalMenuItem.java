package nl.cyrator.logic.menu;

import nl.cyrator.logic.images.ImageProvider;
import nl.cyrator.logic.theming.ThemingProvider;

/**
 * Menu item without a page, such as edit profile or logout; click() calls the listener, if set.
 */
public class AdditionalMenuItem extends MenuItem {

	private AdditionalMenuItemListener listener;

	public AdditionalMenuItem(ImageProvider imageProvider, ThemingProvider themingProvider, String name, String icon, String customClass) {
		super(imageProvider, themingProvider, name, icon, null, customClass);
	}

	public AdditionalMenuItem setListener(AdditionalMenuItemListener listener) {
		this.listener = listener;
		return this;
	}

	public void click() {
		if (listener != null) {
			listener.clicked();
		}
	}
}
