/*
 * run() schedules askWhenActive on the timer thread with no delay. If the screen is not active
 * yet, that call only sets waiting, and a later becameActive retries it. The active and waiting
 * flags are guarded by this object's monitor. initialState, becameActive and becameInActive keep
 * active in step with the screen, so the dialog is only posted while the screen is active.
 */
package nl.cyrator.logic.screens.main;

import java.util.Timer;
import java.util.TimerTask;

import nl.cyrator.logic.screens.main.listeners.MainScreenActiveListener;
import nl.cyrator.logic.settings.Language;

/**
 * Asks at most once whether to download the pass, waiting until the main screen is active. The
 * dialog is posted through the ThreadHandler; its timer is cancelled once asked.
 */
public class MainScreenAskForPassbookDownload implements MainScreenActiveListener {

	private final Timer timer;
	private final InvitadoMainCommandFactory factory;
	private final MainScreenDependencies deps;
	private boolean active = false;
	private boolean waiting = false;

	public MainScreenAskForPassbookDownload(Timer timer, InvitadoMainCommandFactory factory, MainScreenDependencies deps) {
		this.timer = timer;
		this.factory = factory;
		this.deps = deps;
	}

	public void run() {
		timer.schedule(new TimerTask() {
			public void run() {
				askWhenActive();
			}
		}, 0);
	}

	/**
	 * Synchronized so the timer thread and a becameActive caller see one consistent pair of active
	 * and waiting. Whichever call finds active true first does the asking.
	 */
	private synchronized void askWhenActive() {
		if (!active) {
			waiting = true;
			return;
		}
		// Clearing waiting stops a later becameActive from calling askWhenActive again, so the
		// dialog is not posted a second time.
		waiting = false;
		// Timer.cancel drops every task still scheduled on this Timer, and any later schedule call
		// on it throws IllegalStateException.
		timer.cancel();
		deps.threadHandler.run(new Runnable() {
			public void run() {
				factory.createAskForPassbookDownloadCommand().ask(Language.get("passbook_download_dialog_title"),
						Language.get("passbook_download_dialog_message"), Language.get("passbook_download_dialog_yes"),
						Language.get("passbook_download_dialog_later"), Language.get("passbook_download_dialog_dontaskagain"),
						MainScreenAskForPassbookDownload.this);
			}
		});
	}

	/**
	 * Returns the pass bytes straight from passbookProvider; this class does nothing else with
	 * them.
	 */
	public byte[] yesClicked() {
		return deps.passbookProvider.provide();
	}

	public void dontAskAgainClicked() {
		// Stores false under askForPassDownload in the registry; this class writes that key but
		// does not read it.
		deps.registry.setBoolean("askForPassDownload", false);
	}

	@Override
	public synchronized void initialState(boolean active) {
		this.active = active;
	}

	@Override
	public void becameActive() {
		// Reads waiting under the lock but calls askWhenActive outside it. askWhenActive takes the
		// lock again and checks active once more, so a becameInActive in between still stops the
		// dialog.
		boolean ask;
		synchronized (this) {
			active = true;
			ask = waiting;
		}
		if (ask) {
			askWhenActive();
		}
	}

	@Override
	public synchronized void becameInActive() {
		active = false;
	}
}
