package nl.cyrator.logic.pages.blocks;

/**
 * A view a ContentBlock shows itself in.
 */
public interface BlockView {

}
