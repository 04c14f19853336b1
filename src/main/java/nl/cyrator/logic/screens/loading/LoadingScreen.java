package nl.cyrator.logic.screens.loading;

import nl.cyrator.logic.pages.blocks.ThreadHandler;
import nl.cyrator.logic.prefetcher.PrefetcherCallback;
import nl.cyrator.logic.prefetcher.fetchers.parallel.ParallelFetcher;
import nl.cyrator.logic.prefetcher.fetchers.single.SingleFetcher;
import nl.cyrator.logic.settings.Language;
import nl.cyrator.logic.settings.Settings;

/**
 * Shown right after login: prefetches the menu, the pages, the local notifications and the
 * passbook, then moves on to the main screen. UI work is posted through the ThreadHandler.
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
				// The loading screen has no settings of its own and takes the login screen's colors.
				factory.createShowLoadingCommand().show(Language.get("loading_text"),
						deps.colorPicker.getColor(Settings.get("login_background_color")),
						deps.colorPicker.getColor(Settings.get("login_loading_color")));
			}
		});

		deps.prefetcher.prefetch(new ParallelFetcher(
				new SingleFetcher("menu", deps.menuProvider),
				new SingleFetcher("pages", deps.pageProvider),
				new SingleFetcher("localnotifications", deps.localNotificationProvider),
				new SingleFetcher("passbook", deps.passbookProvider)));

		// Installed after the fetch is counted: a callback installed while nothing is pending is
		// told at once. If the fetch is already done, it is told here.
		deps.prefetcher.exchangeCallback(new PrefetcherCallback() {

			@Override
			public void finish() {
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
