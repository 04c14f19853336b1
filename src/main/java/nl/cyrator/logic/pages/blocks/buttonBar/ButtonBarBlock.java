/*
 * Builds a button bar view by creating it through the runtime factory, theming it, and then
 * filling it with the views of its child blocks. Dependencies and data are transient, so they are
 * not written when the block is serialized.
 */
package nl.cyrator.logic.pages.blocks.buttonBar;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;

/**
 * Bar showing its child blocks on a themed background; it has no alias.
 */
public class ButtonBarBlock implements ContentBlock {

    private static final long serialVersionUID = 7307404402981526601L;

    private final transient ButtonBarDependencies deps;
    private final transient ButtonBarData data;

    public ButtonBarBlock(ButtonBarDependencies deps, ButtonBarData data) {
        this.deps = deps;
        this.data = data;
    }

    @Override
    public BlockView createContent(RuntimeDependencies dependencies) {
        // The cast assumes the button bar factory returns a ButtonBarView; any other view type
        // throws ClassCastException.
        ButtonBarView view = (ButtonBarView) dependencies.factory.createButtonBarFactory().createView();
        view.applyTheme(new ButtonBarTheming(deps.themingProvider, data.customClass));
        // Child views are built with the same runtime dependencies as the bar, after the theme is
        // applied.
        view.showBlocks(data.blocks.createContent(dependencies));
        return view;
    }

    @Override
    public String getAlias() {
        return null;
    }

    @Override
    public String getType() {
        return "buttonBar";
    }

}
