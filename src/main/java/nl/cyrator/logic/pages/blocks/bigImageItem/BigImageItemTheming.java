/*
 * Maps each visual part of a big image item to a theme key under the bigImageItem prefix and
 * resolves it for customClass, passing a base color or font with each lookup. Nothing is cached,
 * so a theme swapped in the provider shows on the next getter call.
 */
package nl.cyrator.logic.pages.blocks.bigImageItem;

import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.InvitadoFont;
import nl.cyrator.logic.theming.Theming;
import nl.cyrator.logic.theming.ThemingProvider;

/**
 * Looks up a big image item's colors and fonts; each getter queries the provider again.
 */
public class BigImageItemTheming {

    private final ThemingProvider themingProvider;
    /**
     * Class name passed as the first argument of every lookup, so two blocks with different
     * classes can resolve the same key differently.
     */
    private final String customClass;

    public BigImageItemTheming(ThemingProvider themingProvider, String customClass) {
        this.themingProvider = themingProvider;
        this.customClass = customClass;
    }

    public InvitadoColor getBackgroundColor() {
        return themingProvider.provide().getColor(customClass, "bigImageItem.background", Theming.BaseColor.BACKGROUND);
    }

    public InvitadoColor getHighlightBackgroundColor() {
        // The highlight passes the SEPARATOR base color, not BACKGROUND, so a pressed item can
        // stand out from the plain background.
        return themingProvider.provide().getColor(customClass, "bigImageItem.highlight", Theming.BaseColor.SEPARATOR);
    }

    public InvitadoColor getTitleColor() {
        return themingProvider.provide().getColor(customClass, "bigImageItem.title", Theming.BaseColor.TEXT);
    }

    public InvitadoFont getTitleFont() {
        // The title key is shared by getTitleColor and getTitleFont. getFont also takes a size, 16
        // here against 12 for the subtitle.
        return themingProvider.provide().getFont(customClass, "bigImageItem.title", Theming.BaseFont.TITLE, 16);
    }

    public InvitadoColor getSubtitleColor() {
        return themingProvider.provide().getColor(customClass, "bigImageItem.subtitle", Theming.BaseColor.TEXT_LIGHT);
    }

    public InvitadoFont getSubtitleFont() {
        return themingProvider.provide().getFont(customClass, "bigImageItem.subtitle", Theming.BaseFont.PRIMARY, 12);
    }

    public InvitadoColor getArrowColor() {
        return themingProvider.provide().getColor(customClass, "bigImageItem.arrow", Theming.BaseColor.TEXT_LIGHT);
    }

}
