/*
 * Checks that a timed block shows its nested blocks only between start and end, both given in Unix
 * seconds. A window that has already ended is hidden from the start. A window that closes one
 * second from now starts visible, and the test waits for the block to hide it after rendering.
 */
package nl.cyrator.logic.pages.blocks.timed;

import static org.junit.Assert.assertEquals;

import android.view.View;

import nl.cyrator.TestSupport;
import nl.cyrator.logic.pages.blocks.PageBlockHarness;
import nl.cyrator.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimedBlockTest {

	private static final String BLOCKS = "blocks:[{type:'listTitle',options:{title:'Desk open'}}]";

	@Test
	public void showsBlocksOnlyInItsWindow() throws Exception {
		PageBlockHarness page = new PageBlockHarness();
		long now = System.currentTimeMillis() / 1000;
		View past = page.show("{type:'timed',options:{start:" + (now - 100) + ",end:" + (now - 50) + "," + BLOCKS + "}}");
		assertEquals(View.GONE, past.findViewById(R.id.timedContent).getVisibility());

		// With end at now + 1, the content is visible at render time and must be hidden later by
		// the block's own update, which the wait below observes.
		final View ending = page.show("{type:'timed',options:{start:" + (now - 10) + ",end:" + (now + 1) + "," + BLOCKS + "}}");
		assertEquals(View.VISIBLE, ending.findViewById(R.id.timedContent).getVisibility());
		TestSupport.waitFor(() -> ending.findViewById(R.id.timedContent).getVisibility() == View.GONE);
	}
}
