package nl.cyrator.logic.pages.blocks.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Field;

import nl.cyrator.logic.pages.blocks.PageBlockHarness;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.feedmessage.FeedMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedBlockTest {

	/** The texts of a view and its children, joined. */
	static String texts(View view) {
		if (view instanceof TextView) {
			return ((TextView) view).getText() + "|";
		}
		StringBuilder b = new StringBuilder();
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				b.append(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return b.toString();
	}

	private static ViewGroup items(View feed) {
		return (ViewGroup) feed.findViewById(R.id.feedItems);
	}

	@Test
	public void showsNewestFirstAndRefreshesWhenPulled() throws Exception {
		PageBlockHarness page = new PageBlockHarness();
		final View feed = page.show("{type:'feed',options:{feedId:7,url:'feed'}}");
		PageBlockHarness.waitFor(() -> items(feed).getChildCount() > 0);
		int before = items(feed).getChildCount();

		// a message placed meanwhile shows on top after pulling down
		new nl.cyrator.logic.api.PostApiCall("feed/7", null, body("Pulled in " + before)).call();
		Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
		listener.setAccessible(true);
		((SwipeRefreshLayout.OnRefreshListener) listener.get(feed.findViewById(R.id.feedRefresh))).onRefresh();
		PageBlockHarness.waitFor(() -> items(feed).getChildCount() == before + 1);
		assertTrue(texts(items(feed).getChildAt(0)).contains("Pulled in " + before));
	}

	private static nl.cyrator.logic.api.ApiParameters body(String message) {
		nl.cyrator.logic.api.ApiParameters body = new nl.cyrator.logic.api.ApiParameters();
		body.put("message", message);
		body.put("name", "Bob");
		body.put("guestId", "2");
		return body;
	}

	@Test
	public void postsAMessageThatTheFeedThenShows() throws Exception {
		PageBlockHarness page = new PageBlockHarness();
		final View feed = page.show("{type:'feed',options:{feedId:1,url:'feed'}}");
		PageBlockHarness.waitFor(() -> items(feed).getChildCount() > 0);

		feed.findViewById(R.id.feedPost).performClick();
		Intent intent = shadowOf(page.activity).getNextStartedActivity();
		assertEquals(FeedMessageActivity.class.getName(), intent.getComponent().getClassName());
		FeedMessageActivity screen = Robolectric.buildActivity(FeedMessageActivity.class, intent).setup().get();
		assertEquals("Post message", ((TextView) screen.findViewById(R.id.feedmessage_title)).getText().toString());
		String message = "Hello feed " + System.nanoTime();
		((EditText) screen.findViewById(R.id.feedmessage_input)).setText(message);
		screen.findViewById(R.id.feedmessage_place).performClick();

		PageBlockHarness.waitFor(() -> "message placed".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(screen.isFinishing());
		PageBlockHarness.waitFor(() -> texts(items(feed).getChildAt(0)).contains(message));
	}
}
