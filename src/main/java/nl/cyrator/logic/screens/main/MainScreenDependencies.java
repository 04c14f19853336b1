/*
 * This is a plain holder of public final fields, and main-screen classes such as
 * MainScreenAskForPassbookDownload, MenuRefreshReceiver and MainScreenLocalnotificationUpdateTask
 * read those fields directly. Nothing here is created or checked; every service comes in through
 * the constructor.
 */
package nl.cyrator.logic.screens.main;

import nl.cyrator.logic.analytics.AnalyticsTracker;
import nl.cyrator.logic.cache.CacheConfiguration;
import nl.cyrator.logic.crashlytics.CrashlyticsTracker;
import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.menu.MenuProvider;
import nl.cyrator.logic.notifications.local.LocalNotificationFactory;
import nl.cyrator.logic.notifications.local.LocalNotificationProvider;
import nl.cyrator.logic.pages.PageProvider;
import nl.cyrator.logic.pages.blocks.ThreadHandler;
import nl.cyrator.logic.pages.content.ContentProvider;
import nl.cyrator.logic.passbook.PassbookProvider;
import nl.cyrator.logic.prefetcher.Prefetcher;
import nl.cyrator.logic.registry.Registry;
import nl.cyrator.logic.theming.ThemingProvider;

/**
 * Services the main screen uses.
 */
public class MainScreenDependencies {

	/**
	 * Written by LogoutClickReceiver, which gets it through MenuRefreshReceiver, and by the
	 * passbook asker, for keys such as autologin and askForPassDownload.
	 */
	public final Registry registry;
	public final AnalyticsTracker analyticsTracker;
	/**
	 * Reloaded again and again on the timer thread by MainScreenLocalnotificationUpdateTask.
	 */
	public final LocalNotificationProvider localNotificationProvider;
	public final PageProvider pageProvider;
	/**
	 * MenuRefreshReceiver calls reload() on it from a background thread, and calls provide() and
	 * the extra-item methods from the caller's thread.
	 */
	public final MenuProvider menuProvider;
	public final GuestProvider guestProvider;
	public final ThemingProvider themingProvider;
	public final ContentProvider contentProvider;
	/**
	 * Its provide() supplies the byte array that MainScreenAskForPassbookDownload.yesClicked
	 * returns.
	 */
	public final PassbookProvider passbookProvider;
	/**
	 * MainScreenAskForPassbookDownload posts its dialog through this handler's run(Runnable).
	 */
	public final ThreadHandler threadHandler;
	public final CacheConfiguration cacheConfiguration;
	public final CrashlyticsTracker crashlyticsTracker;

	public MainScreenDependencies(Registry registry, AnalyticsTracker analyticsTracker, LocalNotificationFactory notificationFactory,
			LocalNotificationProvider localNotificationProvider, PageProvider pageProvider, MenuProvider menuProvider,
			GuestProvider guestProvider, ThemingProvider themingProvider, ContentProvider contentProvider,
			PassbookProvider passbookProvider, ThreadHandler threadHandler, CacheConfiguration cacheConfiguration,
			Prefetcher prefetcher, CrashlyticsTracker crashlyticsTracker) {
		// The arguments are stored as given with no null checks, so a null service shows up only
		// when code later uses that field.
		this.registry = registry;
		this.analyticsTracker = analyticsTracker;
		this.localNotificationProvider = localNotificationProvider;
		this.pageProvider = pageProvider;
		this.menuProvider = menuProvider;
		this.guestProvider = guestProvider;
		this.themingProvider = themingProvider;
		this.contentProvider = contentProvider;
		this.passbookProvider = passbookProvider;
		this.threadHandler = threadHandler;
		this.cacheConfiguration = cacheConfiguration;
		this.crashlyticsTracker = crashlyticsTracker;
	}
}
