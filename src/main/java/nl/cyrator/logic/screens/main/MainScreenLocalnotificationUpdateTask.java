/*
 * run() schedules a one-shot task after delay, and that task reloads notifications and then calls
 * run() again. Each reload is therefore followed by a new schedule rather than a fixed-rate
 * repeat, and only the shared Timer and the dependencies are touched.
 */
package nl.cyrator.logic.screens.main;

import java.util.Timer;
import java.util.TimerTask;

import nl.cyrator.logic.settings.Settings;

/**
 * Reloads local notifications on the timer's thread every menuUpdateDelay milliseconds. The
 * cycle ends quietly once the timer is cancelled.
 */
public class MainScreenLocalnotificationUpdateTask {

	/**
	 * Read from Settings each time an instance is built. A non-numeric value makes Long.parseLong
	 * throw NumberFormatException out of the constructor.
	 */
	private final long delay = Long.parseLong(Settings.get("menuUpdateDelay"));
	private final Timer timer;
	private final MainScreenDependencies deps;

	public MainScreenLocalnotificationUpdateTask(Timer timer, MainScreenDependencies deps) {
		this.timer = timer;
		this.deps = deps;
	}

	public void run() {
		try {
			final MainScreenLocalnotificationUpdateTask self = this;
			timer.schedule(new TimerTask() {
				public void run() {
					deps.localNotificationProvider.reload();
					// Rescheduling from inside the task makes the gap equal to delay plus reload
					// time. For example, a delay of 60000 ms and a 2 s reload give about 62 s
					// between one reload start and the next.
					self.run();
				}
			}, delay);
		} catch (IllegalStateException e) {
		}
	}
}
