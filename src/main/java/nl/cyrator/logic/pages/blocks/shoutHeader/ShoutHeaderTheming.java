/*
 * Resolves the four styled parts of a shout header (background, title, subtitle and time), each by
 * its own key under the block's customClass.
 */
package nl.cyrator.logic.pages.blocks.shoutHeader;

import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.InvitadoFont;
import nl.cyrator.logic.theming.Theming;
import nl.cyrator.logic.theming.ThemingProvider;

/**
 * Colors and fonts of a shout header; each getter queries the provider again.
 */
public class ShoutHeaderTheming {

    private final ThemingProvider themingProvider;
    private final String customClass;

    public ShoutHeaderTheming(ThemingProvider themingProvider, String customClass) {
        this.themingProvider = themingProvider;
        this.customClass = customClass;
    }

    /**
     * Only the background uses the PRIMARY base; the title, subtitle and time text all share
     * PRIMARY_HIGHLIGHT.
     */
    public InvitadoColor getBackgroundColor() {
        return themingProvider.provide().getColor(customClass, "shoutHeader.background", Theming.BaseColor.PRIMARY);
    }

    public InvitadoColor getTitleColor() {
        return themingProvider.provide().getColor(customClass, "shoutHeader.title", Theming.BaseColor.PRIMARY_HIGHLIGHT);
    }

    /**
     * Each font reuses its color's key; sizes step down from title 16 to subtitle 13 to time 11.
     */
    public InvitadoFont getTitleFont() {
        return themingProvider.provide().getFont(customClass, "shoutHeader.title", Theming.BaseFont.PRIMARY, 16);
    }

    public InvitadoColor getSubtitleColor() {
        return themingProvider.provide().getColor(customClass, "shoutHeader.subtitle", Theming.BaseColor.PRIMARY_HIGHLIGHT);
    }

    public InvitadoFont getSubtitleFont() {
        return themingProvider.provide().getFont(customClass, "shoutHeader.subtitle", Theming.BaseFont.PRIMARY, 13);
    }

    public InvitadoColor getAtColor() {
        return themingProvider.provide().getColor(customClass, "shoutHeader.at", Theming.BaseColor.PRIMARY_HIGHLIGHT);
    }

    public InvitadoFont getAtFont() {
        return themingProvider.provide().getFont(customClass, "shoutHeader.at", Theming.BaseFont.PRIMARY, 11);
    }
}
