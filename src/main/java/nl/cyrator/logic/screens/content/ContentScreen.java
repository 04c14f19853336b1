/*
 * Shows a page: tracks it, gives it a new MessageBus, builds its block views with a
 * RuntimeDependencies, and hands title and views to the show command.
 */
package nl.cyrator.logic.screens.content;

import nl.cyrator.logic.messagebus.MessageBus;
import nl.cyrator.logic.pages.Page;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;

/**
 * Builds and shows a page's blocks. Each page gets a fresh MessageBus, which replaces the main
 * screen's bus when a main screen is set.
 */
public class ContentScreen {

	private final ContentScreenDependencies deps;
	private final InvitadoContentCommandFactory factory;

	public ContentScreen(ContentScreenDependencies deps, InvitadoContentCommandFactory factory) {
		this.deps = deps;
		this.factory = factory;
	}

	public void showPage(Page page) {
		deps.analyticsTracker.trackPage(page.toString());
		MessageBus bus = new MessageBus();
		// Without a main screen the bus is only passed to the blocks.
		if (deps.mainScreen != null) {
			deps.mainScreen.addMessageBus(bus);
		}
		// The page's own context goes into RuntimeDependencies, so its blocks see that page's
		// target parameters.
		BlockViewCollection views = page.blocks().createContent(new RuntimeDependencies(deps.threadHandler, deps.viewFactoryFactory,
				page.context(), bus, deps.localNotificationProvider, deps.referenceStore));
		factory.createShowContentCommand().show(page.title(), views);
	}
}
