/*
 * data.shown is shared by every task in the chain and written only on the timer thread.
 */
package nl.cyrator.logic.pages.blocks.timed;

import java.util.Timer;
import java.util.TimerTask;

import nl.cyrator.logic.pages.blocks.RuntimeDependencies;

/**
 * Runs on the TimedBlock timer thread. Posts show or hide through the ThreadHandler only when the
 * visibility changes, then reschedules itself just after start and just after end, and stops there.
 */
public class TimedBlockShowBlocksTask extends TimerTask {

	private final Timer timer;
	private final RuntimeDependencies runDeps;
	private final TimedView view;
	private final TimedBlock block;
	private final TimedData data;

	public TimedBlockShowBlocksTask(Timer timer, RuntimeDependencies runDeps, TimedView view,
			TimedBlock block, TimedData data) {
		this.timer = timer;
		this.runDeps = runDeps;
		this.view = view;
		this.block = block;
		this.data = data;
	}

	@Override
	public void run() {
		final boolean visible = block.isVisible();
		// shown starts false, so the first run posts only when the block is already visible.
		if (visible != data.shown) {
			data.shown = visible;
			runDeps.handler.run(new Runnable() {
				@Override
				public void run() {
					if (visible)
						view.showBlocks();
					else
						view.hideBlocks();
				}
			});
		}

		long nowMillis = System.currentTimeMillis();
		long now = nowMillis / 1000L;
		if (now <= data.end) {
			// Example with start 100 and end 200: at now 50 the next run is at 101, at 150 it is
			// at 201, and at 201 nothing is scheduled. Integer division floors now to whole
			// seconds.
			long next = (now <= data.start ? data.start : data.end) + 1;
			timer.schedule(new TimedBlockShowBlocksTask(timer, runDeps, view, block, data),
					Math.max(0, next * 1000L - nowMillis));
		}
	}

}
