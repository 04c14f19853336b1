/*
 * Resolves the searchable list's separator and filter panel styling by theming key, each getter
 * doing a single lookup scoped to the block's customClass. Colors and fonts go through the two
 * private helpers; the two icons call getImage directly with a file name.
 */
package nl.cyrator.logic.pages.blocks.searchableList;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.InvitadoFont;
import nl.cyrator.logic.theming.Theming;
import nl.cyrator.logic.theming.ThemingProvider;

/**
 * Colors, fonts and icons for the separator and the filter UI; each getter queries the provider
 * again.
 */
public class SearchableListTheming {

	private final ThemingProvider themingProvider;
	/**
	 * Passed as the first argument of every lookup, so blocks with different custom classes can be
	 * styled apart under the same keys.
	 */
	private final String customClass;

	public SearchableListTheming(ThemingProvider themingProvider, String customClass) {
		this.themingProvider = themingProvider;
		this.customClass = customClass;
	}

	/**
	 * Shared by all color getters; the base color is handed to getColor together with the key.
	 */
	private InvitadoColor color(String key, Theming.BaseColor base) {
		return themingProvider.provide().getColor(customClass, key, base);
	}

	/**
	 * Sizes given here: 12 for the filter label and the active count, 14 for the filter title,
	 * button text and clear, and 16 for the detail title.
	 */
	private InvitadoFont font(String key, Theming.BaseFont base, int size) {
		return themingProvider.provide().getFont(customClass, key, base, size);
	}

	public InvitadoColor getSeparatorColor() {
		return color("searchableList.separator", Theming.BaseColor.SEPARATOR);
	}

	/**
	 * Uses the same base as the button background, but a separate key lets the two differ.
	 */
	public InvitadoColor getFilterBackgroundColor() {
		return color("searchableList.filter.background", Theming.BaseColor.BACKGROUND);
	}

	public InvitadoColor getFilterLabelColor() {
		return color("searchableList.filter.label", Theming.BaseColor.TEXT_LIGHT);
	}

	/**
	 * Reuses the label color's key; the color and font lookups are told apart by the method
	 * called.
	 */
	public InvitadoFont getFilterLabelFont() {
		return font("searchableList.filter.label", Theming.BaseFont.PRIMARY, 12);
	}

	public InvitadoColor getNumberActiveFiltersColor() {
		return color("searchableList.filter.number", Theming.BaseColor.BUTTON);
	}

	public InvitadoFont getNumberActiveFiltersFont() {
		return font("searchableList.filter.number", Theming.BaseFont.TITLE, 12);
	}

	public InvitadoColor getFilterTitleColor() {
		return color("searchableList.filter.title", Theming.BaseColor.TEXT);
	}

	public InvitadoFont getFilterTitleFont() {
		return font("searchableList.filter.title", Theming.BaseFont.TITLE, 14);
	}

	/**
	 * The file name is passed as the third argument, beside the key.
	 */
	public Image getFilterIcon() {
		return themingProvider.provide().getImage(customClass, "searchableList.filter.icon", "filter_icon.png");
	}

	public Image getCloseFilterIcon() {
		return themingProvider.provide().getImage(customClass, "searchableList.filter.closeIcon", "close_icon.png");
	}

	public InvitadoColor getButtonBackgroundColor() {
		return color("searchableList.filter.buttonBackground", Theming.BaseColor.BACKGROUND);
	}

	public InvitadoColor getButtonColor() {
		return color("searchableList.filter.button", Theming.BaseColor.BUTTON);
	}

	public InvitadoColor getButtonTextColor() {
		return color("searchableList.filter.buttonText", Theming.BaseColor.BUTTON_TEXT);
	}

	public InvitadoFont getButtonTextFont() {
		return font("searchableList.filter.buttonText", Theming.BaseFont.TITLE, 14);
	}

	public InvitadoColor getClearFilterColor() {
		return color("searchableList.filter.clear", Theming.BaseColor.SECONDARY);
	}

	public InvitadoFont getClearFilterFont() {
		return font("searchableList.filter.clear", Theming.BaseFont.PRIMARY, 14);
	}

	public InvitadoColor getDetailTitleColor() {
		return color("searchableList.filter.detailTitle", Theming.BaseColor.TEXT);
	}

	public InvitadoFont getDetailTitleFont() {
		return font("searchableList.filter.detailTitle", Theming.BaseFont.TITLE, 16);
	}
}
