/*
 * Splits each refresh between the timer thread, which computes the label, and the ThreadHandler,
 * which shows it.
 */
package nl.cyrator.logic.pages.blocks.shoutHeader;

import java.util.Timer;
import java.util.TimerTask;

import nl.cyrator.logic.pages.blocks.ThreadHandler;

/**
 * Updates the relative time of a shout header through the ThreadHandler, then schedules itself
 * again 30 seconds later. There is no end condition.
 */
public class ShoutHeaderRelativeAtTask extends TimerTask {

    private final Timer timer;
    private final ThreadHandler handler;
    private final ShoutHeaderBlock block;
    private final ShoutHeaderView view;

    public ShoutHeaderRelativeAtTask(Timer timer, ThreadHandler handler, ShoutHeaderBlock block, ShoutHeaderView view) {
        this.timer = timer;
        this.handler = handler;
        this.block = block;
        this.view = view;
    }

    @Override
    public void run() {
        // The final local lets the runnable capture a fixed string.
        final String at = block.getRelativeAt();
        handler.run(new Runnable() {
            @Override
            public void run() {
                view.showAt(at);
            }
        });
        // A fresh task is needed each time, since Timer rejects a task that was already scheduled.
        // Once the Timer is cancelled, this call throws IllegalStateException and the chain stops.
        timer.schedule(new ShoutHeaderRelativeAtTask(timer, handler, block, view), 30000L);
    }
}
