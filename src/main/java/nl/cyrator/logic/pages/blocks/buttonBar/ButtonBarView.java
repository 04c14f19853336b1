/*
 * Contract a platform view implements so ButtonBarBlock can theme it first and then fill it with
 * child views.
 */
package nl.cyrator.logic.pages.blocks.buttonBar;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;

public interface ButtonBarView extends BlockView {

    void applyTheme(ButtonBarTheming theming);

    void showBlocks(BlockViewCollection blocks);

}
