package nl.cyrator.logic.pages.blocks.timerbar;

import java.util.Timer;
import java.util.TimerTask;

import nl.cyrator.logic.pages.blocks.RuntimeDependencies;

/**
 * A timer task that continuously updates the time labels and the
 * countdown fraction.
 */
public class TimerBarBlockUpdateTask extends TimerTask {

	/** Timer to reschedule with. */
	private final Timer timer;
	
	/** The runtime dependencies. */
	private final RuntimeDependencies runDeps;
	
	/** View to update. */
	private final TimerbarView view;
	
	/** The timerbar to extract the times from. */
	private final TimerbarBlock block;
	
	/**
	 * Constructs a new TimerBarBlockUpdateTask.
	 * 
	 * @param timer The timer to reschedule.
	 * @param runDeps The runtime dependencies.
	 * @param view The view to update.
	 * @param block The block to extract the times from.
	 */
	public TimerBarBlockUpdateTask(Timer timer, RuntimeDependencies runDeps,
			TimerbarView view, TimerbarBlock block) {
		this.timer = timer;
		this.runDeps = runDeps;
		this.view = view;
		this.block = block;
	}
	
	/**
	 * Updates times and countdown fraction.
	 */
	@Override
	public void run() {
		// The view calls go through runDeps.handler rather than being made directly on the timer
		// thread.
		runDeps.handler.run(new Runnable() {
			@Override
			public void run() {
				view.showTimes(
						block.getStartTime(),
						block.getEndTime());
				
				view.showFraction(block.getPastFraction());
			}
		});
		
		// A TimerTask cannot be scheduled twice, so a fresh task is queued. This repeats every 60
		// seconds until the bar is full, after which it no longer changes.
		if (block.getPastFraction() < 1.0f) {
			timer.schedule(new TimerBarBlockUpdateTask(timer, runDeps, view, block),
					60000);
		}
	}
}
