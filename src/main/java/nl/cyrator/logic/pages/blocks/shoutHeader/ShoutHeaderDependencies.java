/*
 * Carries the theming provider that the shout header needs, fixed at construction and read
 * directly.
 */
package nl.cyrator.logic.pages.blocks.shoutHeader;

import nl.cyrator.logic.theming.ThemingProvider;

public class ShoutHeaderDependencies {

    public final ThemingProvider themingProvider;

    public ShoutHeaderDependencies(ThemingProvider themingProvider) {
        this.themingProvider = themingProvider;
    }
}
