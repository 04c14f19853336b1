/*
 * Bundle of services ContentScreen reads: analytics, view factories, thread handler, optional main
 * screen, local notifications and block references.
 */
package nl.cyrator.logic.screens.content;

import nl.cyrator.logic.analytics.AnalyticsTracker;
import nl.cyrator.logic.crashlytics.CrashlyticsTracker;
import nl.cyrator.logic.ibeacons.BeaconReceiver;
import nl.cyrator.logic.notifications.local.LocalNotificationProvider;
import nl.cyrator.logic.pages.blocks.BlockReferenceStore;
import nl.cyrator.logic.pages.blocks.ThreadHandler;
import nl.cyrator.logic.pages.blocks.ViewFactoryFactory;
import nl.cyrator.logic.screens.main.MainScreen;

/**
 * Services the content screen uses.
 */
public class ContentScreenDependencies {

	public final AnalyticsTracker analyticsTracker;
	/**
	 * Supplies the per-block view factories, such as the toggle factory ToggleBlock uses.
	 */
	public final ViewFactoryFactory viewFactoryFactory;
	/**
	 * Passed to blocks through RuntimeDependencies; ToggleChangeReceiver posts its results through
	 * it.
	 */
	public final ThreadHandler threadHandler;
	/**
	 * May be null; ContentScreen then skips registering the page's MessageBus.
	 */
	public final MainScreen mainScreen;
	public final LocalNotificationProvider localNotificationProvider;
	/**
	 * Handed unchanged to every page's RuntimeDependencies.
	 */
	public final BlockReferenceStore referenceStore;

	public ContentScreenDependencies(AnalyticsTracker analyticsTracker, ViewFactoryFactory viewFactoryFactory, ThreadHandler threadHandler,
			BeaconReceiver beaconReceiver, MainScreen mainScreen, LocalNotificationProvider localNotificationProvider,
			CrashlyticsTracker crashlyticsTracker, BlockReferenceStore referenceStore) {
		this.analyticsTracker = analyticsTracker;
		this.viewFactoryFactory = viewFactoryFactory;
		this.threadHandler = threadHandler;
		this.mainScreen = mainScreen;
		this.localNotificationProvider = localNotificationProvider;
		this.referenceStore = referenceStore;
	}
}
