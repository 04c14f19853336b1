/*
 * Subclasses supply clicked, and onTouch is the only entry point that drives the highlight of the
 * view given to the constructor.
 */
package nl.cyrator.logic.pages.blocks.clickable.receivers;

import nl.cyrator.logic.pages.blocks.clickable.HighlightableView;

/**
 * Highlights the view while it is touched. Only a touch that ends with UP counts as a click;
 * CANCEL just removes the highlight.
 */
public abstract class ClickableTouchReceiver {

	public enum ContactType {
		DOWN, UP, CANCEL
	}

	private final HighlightableView view;

	public ClickableTouchReceiver(HighlightableView view) {
		this.view = view;
	}

	public void onTouch(ContactType type) {
		// A null type throws NullPointerException at this enum switch.
		switch (type) {
			case DOWN:
				view.highlight();
				break;
			case UP:
				view.unhighlight();
				// The highlight is removed before clicked runs, so the view is already
				// unhighlighted even if the click handler navigates away or throws.
				clicked();
				break;
			case CANCEL:
				view.unhighlight();
				break;
		}
	}

	protected abstract void clicked();

}
