/*
 * Checks the timer bar's layout weights and how it schedules repeat updates. The first test
 * renders a bar halfway through its window and reads the fill and rest weights. The second test
 * swaps the class's static Timer for one that only records tasks. It runs each recorded task by
 * hand and counts what that task schedules next. The real timer is restored in the finally block
 * so later tests still have it.
 */
package nl.cyrator.logic.pages.blocks.timerbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import nl.cyrator.logic.pages.blocks.PageBlockHarness;
import nl.cyrator.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TimerbarBlockTest {

	@Test
	public void showsTimesAndFractionPassed() throws Exception {
		long now = System.currentTimeMillis() / 1000;
		// Start and end lie 500 s on either side of now, so half the window has passed. Both
		// weights are expected near 0.5, within 0.01.
		View view = new PageBlockHarness().show("{type:'timerbar',options:{start:" + (now - 500) + ",end:" + (now + 500) + "}}");
		float fill = ((LinearLayout.LayoutParams) view.findViewById(R.id.timerbarFill).getLayoutParams()).weight;
		float rest = ((LinearLayout.LayoutParams) view.findViewById(R.id.timerbarRest).getLayoutParams()).weight;
		assertEquals(0.5f, fill, 0.01f);
		assertEquals(0.5f, rest, 0.01f);
		assertFalse(((TextView) view.findViewById(R.id.timerbarStart)).getText().toString().isEmpty());
		assertFalse(((TextView) view.findViewById(R.id.timerbarEnd)).getText().toString().isEmpty());
	}

	@Test
	public void updatesRepeatUntilTheBarIsFull() throws Exception {
		long now = System.currentTimeMillis() / 1000;
		final List<TimerTask> scheduled = new ArrayList<TimerTask>();
		Timer timer = ReflectionHelpers.getStaticField(TimerbarBlock.class, "timer");
		// Only schedule(TimerTask, long) is overridden, so tasks are collected instead of run on
		// the timer thread. Each task runs only when the test calls run.
		ReflectionHelpers.setStaticField(TimerbarBlock.class, "timer", new Timer(true) {
			@Override
			public void schedule(TimerTask task, long delay) {
				scheduled.add(task);
			}
		});
		try {
			PageBlockHarness page = new PageBlockHarness();
			page.show("{type:'timerbar',options:{start:" + (now - 500) + ",end:" + (now + 500) + "}}");
			// Running the task of a bar that is still mid-window must queue exactly one follow-up
			// task.
			scheduled.remove(0).run();
			assertEquals(1, scheduled.size());
			// The list is cleared so that only tasks queued by the second bar are counted.
			scheduled.clear();
			page.show("{type:'timerbar',options:{start:" + (now - 500) + ",end:" + (now - 100) + "}}");
			scheduled.remove(0).run();
			// For a bar whose end is already past, running its task queues nothing more, so the
			// updates stop once the bar is full.
			assertEquals(0, scheduled.size());
		} finally {
			ReflectionHelpers.setStaticField(TimerbarBlock.class, "timer", timer);
		}
	}
}
