/*
 * Bundle of what LoadingScreen reads: analytics, the four prefetched providers, the shared
 * Prefetcher and the ColorPicker for the loading colors.
 */
package nl.cyrator.logic.screens.loading;

import nl.cyrator.logic.analytics.AnalyticsTracker;
import nl.cyrator.logic.menu.MenuProvider;
import nl.cyrator.logic.notifications.local.LocalNotificationProvider;
import nl.cyrator.logic.pages.PageProvider;
import nl.cyrator.logic.passbook.PassbookProvider;
import nl.cyrator.logic.prefetcher.Prefetcher;
import nl.cyrator.logic.theming.ColorPicker;

/**
 * Services and providers the loading screen uses.
 */
public class LoadingScreenDependencies {

	public final AnalyticsTracker analyticsTracker;
	/**
	 * One of the four providers LoadingScreen wraps in a SingleFetcher, with passbookProvider,
	 * menuProvider and pageProvider.
	 */
	public final LocalNotificationProvider localNotificationProvider;
	public final PassbookProvider passbookProvider;
	/**
	 * Synchronized Prefetcher, since the fetchers finish on their own threads.
	 */
	public final Prefetcher prefetcher;
	public final MenuProvider menuProvider;
	public final PageProvider pageProvider;
	/**
	 * Turns the login color settings into colors for the loading screen.
	 */
	public final ColorPicker colorPicker;

	public LoadingScreenDependencies(AnalyticsTracker analyticsTracker, LocalNotificationProvider localNotificationProvider, PassbookProvider passbookProvider, Prefetcher prefetcher, MenuProvider menuProvider, PageProvider pageProvider, ColorPicker colorPicker) {
		this.analyticsTracker = analyticsTracker;
		this.localNotificationProvider = localNotificationProvider;
		this.passbookProvider = passbookProvider;
		this.prefetcher = prefetcher;
		this.menuProvider = menuProvider;
		this.pageProvider = pageProvider;
		this.colorPicker = colorPicker;
	}
}
