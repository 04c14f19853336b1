/*
 * Runs once on create: records the page, posts the loading display, starts all four prefetches in
 * parallel, and installs a callback that posts the move to the main screen.
 */
package nl.cyrator.logic.screens.loading;

import nl.cyrator.logic.pages.blocks.ThreadHandler;
import nl.cyrator.logic.prefetcher.PrefetcherCallback;
import nl.cyrator.logic.prefetcher.fetchers.parallel.ParallelFetcher;
import nl.cyrator.logic.prefetcher.fetchers.single.SingleFetcher;
import nl.cyrator.logic.settings.Language;
import nl.cyrator.logic.settings.Settings;

/**
 * Prefetches menu, pages, local notifications and passbook, then moves to the main screen. UI
 * work is posted through the ThreadHandler.
 */
public class LoadingScreen {

	private final LoadingScreenDependencies deps;
	private final InvitadoLoadingCommandFactory factory;

	public LoadingScreen(LoadingScreenDependencies deps, InvitadoLoadingCommandFactory factory) {
		this.deps = deps;
		this.factory = factory;
	}

	public void onCreate(final ThreadHandler handler) {
		deps.analyticsTracker.trackPage("loading");

		handler.run(new Runnable() {

			@Override
			public void run() {
				// Colors come from the login_background_color and login_loading_color settings
				// through the ColorPicker.
				factory.createShowLoadingCommand().show(Language.get("loading_text"),
						deps.colorPicker.getColor(Settings.get("login_background_color")),
						deps.colorPicker.getColor(Settings.get("login_loading_color")));
			}
		});

		// One ParallelFetcher, so the prefetcher counts the four fetchers as one; each runs on its
		// own thread.
		deps.prefetcher.prefetch(new ParallelFetcher(
				new SingleFetcher("menu", deps.menuProvider),
				new SingleFetcher("pages", deps.pageProvider),
				new SingleFetcher("localnotifications", deps.localNotificationProvider),
				new SingleFetcher("passbook", deps.passbookProvider)));

		deps.prefetcher.exchangeCallback(new PrefetcherCallback() {

			@Override
			public void finish() {
				// finish may arrive on a prefetch thread, so the move is posted through the
				// handler.
				handler.run(new Runnable() {

					@Override
					public void run() {
						factory.createMoveToMainCommand().move();
					}
				});
			}
		});
	}
}
