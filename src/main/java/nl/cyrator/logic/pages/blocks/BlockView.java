/*
 * Empty type returned by ViewFactory.createView and ContentBlock.createContent.
 */
package nl.cyrator.logic.pages.blocks;

public interface BlockView {

}
