/*
 * Checks the program item block. The stub is first told that guest 1 has "test-talk" switched on.
 * Showing the block must then fill in the title and subtitle and show the end time. With
 * delayedCheck on, the subscribed mark must become visible once the later check has come back.
 */
package nl.cyrator.logic.pages.blocks.programItem;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import nl.cyrator.TestSupport;
import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.PostApiCall;
import nl.cyrator.logic.pages.blocks.PageBlockHarness;
import nl.cyrator.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProgramItemBlockTest {

	@Test
	public void showsItemAndDelayedCheckMarksItSubscribed() throws Exception {
		PageBlockHarness page = new PageBlockHarness();
		ApiParameters body = new ApiParameters();
		body.put("state", Boolean.TRUE);
		ApiParameters query = new ApiParameters();
		query.put("guestId", "1");
		// The state is set on the server before the block exists, so the block's own check finds
		// it already switched on.
		new PostApiCall("toggle/test-talk/toggle", query, body).call();

		final View view = page.show("{type:'programItem',alias:'test-talk',options:{title:'Keynote',subTitle:'Hall A',"
				+ "startTime:0,endTime:3600,delayedCheck:true}}");
		assertEquals("Keynote", ((TextView) view.findViewById(R.id.programItemTitle)).getText().toString());
		assertEquals("Hall A", ((TextView) view.findViewById(R.id.programItemSubTitle)).getText().toString());
		assertEquals(View.VISIBLE, view.findViewById(R.id.programItemEnd).getVisibility());
		TestSupport.waitFor(() -> view.findViewById(R.id.programItemSubscribed).getVisibility() == View.VISIBLE);
	}
}
