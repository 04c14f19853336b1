/*
 * Resolves the buttonBar.background key for the block's custom class, passing the BACKGROUND base
 * color. ButtonBarBlock creates one instance per view and applies it before the children are
 * shown.
 */
package nl.cyrator.logic.pages.blocks.buttonBar;

import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.Theming;
import nl.cyrator.logic.theming.ThemingProvider;

/**
 * Background color of a button bar, queried from the provider on each call.
 */
public class ButtonBarTheming {

    private final ThemingProvider themingProvider;
    private final String customClass;

    public ButtonBarTheming(ThemingProvider themingProvider, String customClass) {
        this.themingProvider = themingProvider;
        this.customClass = customClass;
    }

    public InvitadoColor getBackgroundColor() {
        return themingProvider.provide().getColor(customClass, "buttonBar.background", Theming.BaseColor.BACKGROUND);
    }

}
