/*
 * Drives the feed block against the stub server. Messages posted straight through the API must
 * show newest first, and a pull-to-refresh must bring in a later post. Tapping the feed's post
 * button opens FeedMessageActivity. Placing a message there must show a toast, finish the screen
 * and put the message at the top of the feed.
 */
package nl.cyrator.logic.pages.blocks.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import nl.cyrator.TestSupport;
import nl.cyrator.logic.guests.GuestFactory;
import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.guests.PropertyMap;
import nl.cyrator.logic.pages.blocks.PageBlockHarness;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.feedmessage.FeedMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class FeedBlockTest {

	private static ListAdapter items(View feed) {
		return ((ListView) feed.findViewById(R.id.feedList)).getAdapter();
	}

	/**
	 * The adapter's items are views themselves, so a row is read by flattening its text.
	 */
	private static String row(View feed, int i) {
		return PageBlockHarness.texts((View) items(feed).getItem(i));
	}

	@Test
	public void showsNewestFirstAndRefreshesWhenPulled() throws Exception {
		PageBlockHarness page = new PageBlockHarness();
		// A random feed number from 100 to 100099 keeps these posts apart from other feeds in the
		// stub's state; substring(5) strips "feed/" to pass only the number as feedId.
		String feedPath = "feed/" + (100 + new java.util.Random().nextInt(100000));
		post(feedPath, "older");
		post(feedPath, "newer");
		final View feed = page.show("{type:'feed',options:{feedId:" + feedPath.substring(5) + ",url:'feed'}}");
		TestSupport.waitFor(() -> items(feed).getCount() == 2);
		assertTrue(row(feed, 0).contains("newer"));
		assertTrue(row(feed, 1).contains("older"));

		post(feedPath, "newest");
		// The SwipeRefreshLayout's private listener field mListener is read and called directly,
		// which runs the refresh a swipe would start without any gesture.
		ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(feed.findViewById(R.id.feedRefresh), "mListener").onRefresh();
		TestSupport.waitFor(() -> items(feed).getCount() == 3);
		assertTrue(row(feed, 0).contains("newest"));
	}

	/**
	 * Posts straight through PostApiCall with no query parameters; the stub must answer 201 for
	 * each message.
	 */
	private static void post(String path, String message) throws Exception {
		nl.cyrator.logic.api.ApiParameters body = new nl.cyrator.logic.api.ApiParameters();
		body.put("message", message);
		body.put("name", "Bob");
		assertEquals(201, new nl.cyrator.logic.api.PostApiCall(path, null, body).call().getStatus());
	}

	@Test
	public void postsAMessageThatTheFeedThenShows() throws Exception {
		PageBlockHarness page = new PageBlockHarness();
		PropertyMap properties = new PropertyMap();
		// The guest is saved with name and company properties through GuestFactory, replacing the
		// plain guest the harness saved.
		properties.put("Name", "name", "Anna de Vries", true, false, false, true);
		properties.put("Company", "company", "Sample Events", false, false, false, true);
		TestSupport.<GuestProvider>app("guestProvider").save(new GuestFactory(TestSupport.app("imageProvider")).create(properties, "guest_anna.png", 1));
		final View feed = page.show("{type:'feed',options:{feedId:1,url:'feed'}}");
		TestSupport.waitFor(() -> items(feed).getCount() > 0);

		feed.findViewById(R.id.feedPost).performClick();
		Intent intent = shadowOf(page.activity).getNextStartedActivity();
		assertEquals(FeedMessageActivity.class.getName(), intent.getComponent().getClassName());
		FeedMessageActivity screen = Robolectric.buildActivity(FeedMessageActivity.class, intent).setup().get();
		assertEquals("Post message", ((TextView) screen.findViewById(R.id.feedmessage_title)).getText().toString());
		// nanoTime makes the text unique, so the final wait cannot match a message from an earlier
		// run.
		String message = "Hello feed " + System.nanoTime();
		((EditText) screen.findViewById(R.id.feedmessage_input)).setText(message);
		screen.findViewById(R.id.feedmessage_place).performClick();

		// Placing the message is asynchronous, so the test waits for the toast before checking
		// that the screen is finishing.
		TestSupport.waitFor(() -> "message placed".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(screen.isFinishing());
		TestSupport.waitFor(() -> row(feed, 0).contains(message));
	}
}
