/*
 * Refreshes pages, theming and the menu at intervals. run schedules a one-shot TimerTask after
 * menuUpdateDelay milliseconds. When the task fires it reloads on the timer thread, hands the menu
 * rebuild to the thread handler, and calls run again, which forms a repeating chain. After the
 * timer is cancelled, schedule throws IllegalStateException, and the caught exception ends the
 * chain silently.
 */
package nl.cyrator.logic.screens.main;

import java.util.Timer;
import java.util.TimerTask;

import nl.cyrator.logic.menu.MenuItemCollection;
import nl.cyrator.logic.screens.main.receivers.LogoutClickReceiver;
import nl.cyrator.logic.screens.main.receivers.ProfileClickReceiver;
import nl.cyrator.logic.settings.Settings;

public class MainScreenMenuUpdateTask {

	/**
	 * Parsed once per instance as a delay in milliseconds; a non-numeric setting throws
	 * NumberFormatException in the constructor.
	 */
	private final long delay = Long.parseLong(Settings.get("menuUpdateDelay"));
	private final Timer menuUpdateTimer;
	private final InvitadoMainCommandFactory factory;
	private MainScreenDependencies deps;

	public MainScreenMenuUpdateTask(Timer menuUpdateTimer, InvitadoMainCommandFactory factory, MainScreenDependencies deps) {
		this.menuUpdateTimer = menuUpdateTimer;
		this.factory = factory;
		this.deps = deps;
	}
	
	public void run() {
		try {
			// Inside the anonymous TimerTask, this would mean the task itself, so the outer object
			// is captured here for rescheduling.
			final MainScreenMenuUpdateTask self = this;
			menuUpdateTimer.schedule(new TimerTask(){
				public void run() {
					deps.pageProvider.reload();
					deps.themingProvider.reload();
					final MenuItemCollection items = deps.menuProvider.reload();
					// Only the menu display is passed to the thread handler; all three reloads
					// stay on the timer thread.
					deps.threadHandler.run(new Runnable() {
						public void run() {
							factory.createInitializeMenuCommand().showMenuItems(items,
								deps.menuProvider.provideEditProfileItem().setListener(new ProfileClickReceiver(factory)),
								deps.menuProvider.provideLogoutItem().setListener(new LogoutClickReceiver(factory, deps.registry))
							);
						}
					});
					// Reschedules only after the current reload finishes, so refreshes never
					// overlap.
					self.run();
				}
			}, delay);
		} catch (IllegalStateException e) {
			//ignore
		}
	}
}
