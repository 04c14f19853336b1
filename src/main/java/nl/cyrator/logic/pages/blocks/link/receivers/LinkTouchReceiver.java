/*
 * Connects a link view's touch handling to navigation. The superclass decides when a touch counts
 * as a click, and clicked then opens the stored link through the same view.
 */
package nl.cyrator.logic.pages.blocks.link.receivers;

import nl.cyrator.logic.link.Link;
import nl.cyrator.logic.pages.blocks.clickable.receivers.ClickableTouchReceiver;
import nl.cyrator.logic.pages.blocks.link.LinkView;

/**
 * Opens the link in the view when a touch ends with UP.
 */
public class LinkTouchReceiver extends ClickableTouchReceiver {

	private final LinkView view;
	private final Link link;

	public LinkTouchReceiver(LinkView view, Link link) {
		super(view);
		this.view = view;
		this.link = link;
	}

	@Override
	protected void clicked() {
		view.openLink(link);
	}

}
