/*
 * Checks that the shout header block shows its title and subtitle, and renders a timestamp taken
 * 120 seconds before now as "two minutes ago".
 */
package nl.cyrator.logic.pages.blocks.shoutHeader;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import nl.cyrator.logic.pages.blocks.PageBlockHarness;
import nl.cyrator.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShoutHeaderBlockTest {

	@Test
	public void showsShoutAndHowLongAgo() throws Exception {
		// The timestamp is in seconds, not milliseconds: the current time divided by 1000, minus
		// 120.
		long at = System.currentTimeMillis() / 1000 - 120;
		View view = new PageBlockHarness().show("{type:'shoutHeader',options:{title:'Anna',subtitle:'Hello all',at:" + at + ",lang:'EN'}}");
		assertEquals("Anna", ((TextView) view.findViewById(R.id.shoutHeaderTitle)).getText().toString());
		assertEquals("Hello all", ((TextView) view.findViewById(R.id.shoutHeaderSubtitle)).getText().toString());
		assertEquals("two minutes ago", ((TextView) view.findViewById(R.id.shoutHeaderAt)).getText().toString());
	}
}
