/*
 * Renders a tappable container: createContent builds the nested blocks with a copy of the runtime
 * dependencies whose context is wrapped in a LinkContext, shows them inside a link view and
 * attaches a receiver that follows the block's link when touched.
 */
package nl.cyrator.logic.pages.blocks.link;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.blocks.link.contexts.LinkContext;
import nl.cyrator.logic.pages.blocks.link.receivers.LinkTouchReceiver;

public class LinkBlock implements ContentBlock {

	private static final long serialVersionUID = -1083259397325434768L;

	/**
	 * Transient, so it is not written out when the block is serialized.
	 */
	private final transient LinkData data;

	public LinkBlock(LinkData data) {
		this.data = data;
	}

	public BlockView createContent(RuntimeDependencies dependencies) {
		LinkView view = (LinkView) dependencies.factory.createLinkFactory().createView();
		// Only the context changes; handler, factory, message bus, notification provider and
		// reference store pass through unchanged.
		BlockViewCollection content = data.blocks.createContent(new RuntimeDependencies(dependencies.handler, dependencies.factory,
				new LinkContext(dependencies.context), dependencies.messageBus, dependencies.localNotificationProvider, dependencies.referenceStore));
		view.showBlocks(content);
		view.listenForClick(new LinkTouchReceiver(view, data.link));
		return view;
	}

	public String getAlias() {
		return null;
	}

	public String getType() {
		return "link";
	}

}
