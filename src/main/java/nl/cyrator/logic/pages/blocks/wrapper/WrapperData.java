/*
 * Holds a wrapper block's parsed options: a custom class name, which stays reassignable, and a
 * fixed collection of child blocks.
 */
package nl.cyrator.logic.pages.blocks.wrapper;

import nl.cyrator.logic.pages.blocks.BlockCollection;

public class WrapperData {

	public String customClass;
	public final BlockCollection blocks;

	public WrapperData(String customClass, BlockCollection blocks) {
		this.customClass = customClass;
		this.blocks = blocks;
	}

}
