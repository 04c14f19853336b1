/*
 * Sets up and drives the main screen. onCreate wires the profile, logout and menu receivers,
 * applies theming, registers for notifications, and starts the timers that reload the menu and
 * local notifications, plus an optional passbook prompt. It can then open the page named by the
 * registry's openPage alias, or else the first menu item's page. Active state is kept in
 * mainScreenIsActive and forwarded to MainScreenActiveListeners. Notifications received by user
 * action while the screen is inactive are parked on the application and replayed when it becomes
 * active. cancelAllTimers needs onCreate to have run first.
 */
package nl.cyrator.logic.screens.main;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.guests.Guest;
import nl.cyrator.logic.menu.MenuItem;
import nl.cyrator.logic.messagebus.Message;
import nl.cyrator.logic.messagebus.MessageBus;
import nl.cyrator.logic.notifications.Notification;
import nl.cyrator.logic.notifications.NotificationListener;
import nl.cyrator.logic.pages.ChildPage;
import nl.cyrator.logic.pages.Page;
import nl.cyrator.logic.pages.RegularPage;
import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.delayed.DelayedBlock;
import nl.cyrator.logic.pages.blocks.delayed.DelayedData;
import nl.cyrator.logic.pages.blocks.delayed.DelayedDependencies;
import nl.cyrator.logic.pages.contexts.RegularContext;
import nl.cyrator.logic.screens.main.commands.InitializeMenuCommand;
import nl.cyrator.logic.screens.main.listeners.MainScreenActiveListener;
import nl.cyrator.logic.screens.main.receivers.LogoutClickReceiver;
import nl.cyrator.logic.screens.main.receivers.MenuItemClickReceiver;
import nl.cyrator.logic.screens.main.receivers.MenuRefreshReceiver;
import nl.cyrator.logic.screens.main.receivers.ProfileClickReceiver;
import nl.cyrator.logic.settings.Language;

public class MainScreen implements NotificationListener {
	private final InvitadoMainCommandFactory factory;
	private MessageBus messageBus;
	/**
	 * Static, so the timers are shared by all instances; each onCreate replaces the first two, and
	 * cancelAllTimers cancels the ones created last.
	 */
	private static Timer menuUpdateTimer, localnotificationUpdateTimer, passbookDownloadTimer;
	private Page pendingPage = null;
	private Notification pendingNotification = null;
	/**
	 * Starts false, so listeners added during onCreate receive initialState(false) until
	 * mainScreenBecameActive is called.
	 */
	private boolean mainScreenIsActive = false;
	private List<MainScreenActiveListener> activeListeners  = new ArrayList<MainScreenActiveListener>();
	private final MainScreenDependencies deps;
	

	public MainScreen(MainScreenDependencies deps, InvitadoMainCommandFactory factory) {
		this.deps = deps;
		this.factory = factory;
	}
	
	public Guest getGuest(){
		return deps.guestProvider.provide();
	}

	public void onCreate(boolean processUrlHandler) {
		menuUpdateTimer = new Timer("Timer: Mainscreen MenuUpdater");
		localnotificationUpdateTimer = new Timer("Timer: Mainscreen LocalNotificationUpdater");

		factory.createInitializeProfileCommand().showGuest(deps.guestProvider.provide());
		factory.createListenForProfileClickCommand().listen(new ProfileClickReceiver(factory));
		factory.createListenForLogoutClickCommand().listen(new LogoutClickReceiver(factory, deps.registry));

		InitializeMenuCommand command = factory.createInitializeMenuCommand();
		command.showMenuItems(deps.menuProvider.provide(),
			deps.menuProvider.provideEditProfileItem().setListener(new ProfileClickReceiver(factory)),
			deps.menuProvider.provideLogoutItem().setListener(new LogoutClickReceiver(factory, deps.registry))
		);
		factory.createListenForMenuItemClickCommand().listen(new MenuItemClickReceiver(deps.menuProvider, deps.pageProvider, factory, deps.crashlyticsTracker));

		command.listenForRefresh(new MenuRefreshReceiver(deps));
		factory.createApplyThemeCommand().apply(new MainScreenTheming(deps.themingProvider));
		InvitadoApplication.getInstance().addNotificationListener(this);
		// The menu task's run only schedules the first reload after menuUpdateDelay, so onCreate
		// does not block on it.
		new MainScreenMenuUpdateTask(menuUpdateTimer, factory, deps).run();
		new MainScreenLocalnotificationUpdateTask(localnotificationUpdateTimer, deps).run();
		// The prompt appears only when a passbook provider is available and the registry flag
		// askForPassDownload is not false, which is the default. The runner is added as an active
		// listener before it runs, so it knows the current state.
		if(deps.passbookProvider.isAvailable() && deps.registry.getBoolean("askForPassDownload", true)) {
			passbookDownloadTimer = new Timer("Timer: Mainscreen AskForPassbookDownload");
			MainScreenAskForPassbookDownload passbookRunner = new MainScreenAskForPassbookDownload(passbookDownloadTimer, factory, deps);
			addMainScreenActiveListener(passbookRunner);
			passbookRunner.run();
		}
		if(processUrlHandler) {
			Page page = null;
			// An openPage alias that is not found becomes an error page. The key is then removed,
			// so the alias is acted on only once.
			if(deps.registry.contains("openPage")) {
				String alias = deps.registry.getString("openPage", "");
				page = deps.pageProvider.provide().get(alias);

				if(page == null) {
					deps.crashlyticsTracker.log("Alias not found in openPage from Registry (URL handler ?): " + alias);
					page = new RegularPage("error", "Page not found", new BlockCollection(new ContentBlock[0]));
				}
				deps.registry.remove("openPage");
			}

			// Without an alias, the first menu item's page is used, which assumes the menu has at
			// least one item.
			if(page == null) {
				MenuItem first = deps.menuProvider.provide().get(0);
				page = deps.pageProvider.provide().get(first.getPage());
			}

			factory.createHighlightMenuItemCommand().highlightPage(page);
			// processUrlHandler is always true inside this branch.
			factory.createShowPageCommand().showPage(page, processUrlHandler);
		}
	}

	/**
	 * The new listener is told the current state at once, so a listener added late is still in
	 * step.
	 */
	public void addMainScreenActiveListener(
		MainScreenActiveListener listener) {
		activeListeners.add(listener);
		listener.initialState(mainScreenIsActive);
	}
	
	public void mainScreenBecameActive() {
		mainScreenIsActive = true;
		for (MainScreenActiveListener l : activeListeners) {
			l.becameActive();
		}
		// Replays a notification parked while the screen was inactive, then clears it from the
		// application so that it is not shown twice.
		if(InvitadoApplication.getInstance().getPendingNotification() != null) {
			pendingNotification = InvitadoApplication.getInstance().getPendingNotification();
			receivedNotification(pendingNotification, true);
			pendingNotification = null;
			InvitadoApplication.getInstance().setPendingNotification(null);
		}
	}
	
	public void mainScreenBecameInActive() {
		mainScreenIsActive = false;
		for (MainScreenActiveListener l : activeListeners) {
			l.becameInActive();
		}
	}

	/**
	 * With openAlias set, the page is looked up by alias, falling back to an error page. Otherwise
	 * the page is a child page with one DelayedBlock that loads the action's URL with empty
	 * parameters and the expected type. A notification that is not from the user is shown at once;
	 * one from the user asks for consent while active, or is parked while inactive.
	 */
	public void receivedNotification(Notification notification, boolean byUser) {
		Page page;
		if(notification.getAction().getOpenAlias()) {
			if(deps.pageProvider.provide().get(notification.getAction().getAlias()) != null)
				page = deps.pageProvider.provide().get(notification.getAction().getAlias());
			else {
				deps.crashlyticsTracker.log("Alias not found in Notification (" + notification.getAction().getTitle() + ") : " + notification.getAction().getAlias());
				page = new RegularPage("error", "Page not found", new BlockCollection(new ContentBlock[0]));
			}
		} else {
			ContentBlock[] contentBlocks = {new DelayedBlock(new DelayedDependencies(deps.guestProvider, deps.contentProvider, deps.cacheConfiguration), new DelayedData(deps.guestProvider, notification.getAction().getExpectedType(), notification.getAction().getUrl(), new ApiParameters()))};
			page = new ChildPage(new RegularPage("", notification.getAction().getTitle(), new BlockCollection(contentBlocks)), new RegularContext());		
		}
		if(!byUser) {
			factory.createHighlightMenuItemCommand().highlightPage(page);
			factory.createShowPageCommand().showPage(page, false);
		} else {
			if(mainScreenIsActive) {
				final Page finalPage = page;
				// The command receives the page itself; the callbacks only record which choice was
				// made for analytics.
				factory.createAskForConsentCommand().ask(notification, page, Language.get("notification_title"), Language.get("notification_ok_button"), Language.get("notification_cancel_button"), new AskForConsentCommandCallback() {
					@Override
					public void okClicked() {
						deps.analyticsTracker.trackPage("Followed notification:"+finalPage);
					}
					
					@Override
					public void cancelClicked() {
						deps.analyticsTracker.trackPage("Canceled notification:"+finalPage);
					}
				});
			} else {
				// Picked up again by mainScreenBecameActive.
				InvitadoApplication.getInstance().setPendingNotification(notification);
			}
		}
	}

	/**
	 * addMessageBus must have been called first, because messageBus starts null.
	 */
	public void relayMessage(Message message) {
		messageBus.sendMessage(message);
	}

	public void addMessageBus(MessageBus bus) {
		messageBus = bus;
	}

	/**
	 * passbookDownloadTimer stays null when onCreate skipped the passbook prompt, hence the check.
	 */
	public void cancelAllTimers() {
		menuUpdateTimer.cancel();
		localnotificationUpdateTimer.cancel();
		if (passbookDownloadTimer != null) {
			passbookDownloadTimer.cancel();
		}
	}

}
