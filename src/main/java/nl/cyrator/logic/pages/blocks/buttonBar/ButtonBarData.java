/*
 * Holds a button bar's custom theme class and the child blocks it shows. Both fields are set once.
 */
package nl.cyrator.logic.pages.blocks.buttonBar;

import nl.cyrator.logic.pages.blocks.BlockCollection;

public class ButtonBarData {

    public final String customClass;
    public final BlockCollection blocks;

    public ButtonBarData(String customClass, BlockCollection blocks) {
        this.customClass = customClass;
        this.blocks = blocks;
    }

}
