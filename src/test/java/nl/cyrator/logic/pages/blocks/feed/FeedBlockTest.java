package nl.cyrator.logic.pages.blocks.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Field;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.guests.GuestFactory;
import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.guests.PropertyMap;
import nl.cyrator.logic.images.ImageProvider;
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

	static Object app(String name) throws Exception {
		Field field = InvitadoApplication.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(InvitadoApplication.getInstance());
	}

	private static ViewGroup items(View feed) {
		ListAdapter adapter = ((ListView) feed.findViewById(R.id.feedList)).getAdapter();
		LinearLayout rows = new LinearLayout(feed.getContext());
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = (View) adapter.getItem(i);
			rows.addView(new TextView(feed.getContext()));
			((TextView) rows.getChildAt(i)).setText(texts(row));
		}
		return rows;
	}

	@Test
	public void showsNewestFirstAndRefreshesWhenPulled() throws Exception {
		PageBlockHarness page = new PageBlockHarness();
		String feedId = "feed/" + (100 + new java.util.Random().nextInt(100000));
		post(feedId, "older");
		post(feedId, "newer");
		final View feed = page.show("{type:'feed',options:{feedId:" + feedId.substring(5) + ",url:'feed'}}");
		PageBlockHarness.waitFor(() -> items(feed).getChildCount() == 2);
		assertTrue(texts(items(feed).getChildAt(0)).contains("newer"));
		assertTrue(texts(items(feed).getChildAt(1)).contains("older"));

		post(feedId, "newest");
		Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
		listener.setAccessible(true);
		((SwipeRefreshLayout.OnRefreshListener) listener.get(feed.findViewById(R.id.feedRefresh))).onRefresh();
		PageBlockHarness.waitFor(() -> items(feed).getChildCount() == 3);
		assertTrue(texts(items(feed).getChildAt(0)).contains("newest"));
	}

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
		properties.put("Name", "name", "Anna de Vries", true, false, false, true);
		properties.put("Company", "company", "Sample Events", false, false, false, true);
		((GuestProvider) app("guestProvider")).save(new GuestFactory((ImageProvider) app("imageProvider")).create(properties, "guest_anna.png", 1));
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
