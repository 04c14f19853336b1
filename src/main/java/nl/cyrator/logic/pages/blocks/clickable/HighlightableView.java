package nl.cyrator.logic.pages.blocks.clickable;

/**
 * A view that shows itself highlighted while it is touched.
 */
public interface HighlightableView {

	void highlight();

	void unhighlight();

}
