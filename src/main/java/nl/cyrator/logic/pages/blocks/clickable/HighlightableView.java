/*
 * View whose highlight ClickableTouchReceiver switches on at touch down and off at up or cancel.
 */
package nl.cyrator.logic.pages.blocks.clickable;

public interface HighlightableView {

	void highlight();

	void unhighlight();

}
