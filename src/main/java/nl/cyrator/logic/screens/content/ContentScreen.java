package nl.cyrator.logic.screens.content;

import nl.cyrator.logic.messagebus.MessageBus;
import nl.cyrator.logic.pages.Page;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;

/**
 * Shows a page: makes its blocks' views in the page's context and hands them to the UI. The
 * page's blocks get a fresh MessageBus, which the main screen relays messages to.
 */
public class ContentScreen {

	private final ContentScreenDependencies deps;
	private final InvitadoContentCommandFactory factory;

	public ContentScreen(ContentScreenDependencies deps, InvitadoContentCommandFactory factory) {
		this.deps = deps;
		this.factory = factory;
	}

	/**
	 * Runs on the UI thread, since the blocks make their views here.
	 */
	public void showPage(Page page) {
		deps.analyticsTracker.trackPage(page.toString());
		MessageBus bus = new MessageBus();
		if (deps.mainScreen != null) {
			deps.mainScreen.addMessageBus(bus);
		}
		BlockViewCollection views = page.blocks().createContent(new RuntimeDependencies(deps.threadHandler, deps.viewFactoryFactory,
				page.context(), bus, deps.localNotificationProvider, deps.referenceStore));
		factory.createShowContentCommand().show(page.title(), views);
	}
}
