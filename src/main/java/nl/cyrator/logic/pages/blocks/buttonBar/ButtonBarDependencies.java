/*
 * Holds the services a button bar is built with: a block factory source, and the theming provider
 * that ButtonBarBlock passes into ButtonBarTheming.
 */
package nl.cyrator.logic.pages.blocks.buttonBar;

import nl.cyrator.logic.pages.blocks.BlockFactoryFactory;
import nl.cyrator.logic.theming.ThemingProvider;

public class ButtonBarDependencies {

    public final BlockFactoryFactory blockFactoryFactory;
    public final ThemingProvider themingProvider;

    public ButtonBarDependencies(BlockFactoryFactory blockFactoryFactory, ThemingProvider themingProvider) {
        this.blockFactoryFactory = blockFactoryFactory;
        this.themingProvider = themingProvider;
    }

}
