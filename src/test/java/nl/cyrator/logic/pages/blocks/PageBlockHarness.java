/*
 * Builds single page blocks into a live activity for tests. The constructor starts the stub
 * server, sets a session token, saves a guest with id 1 and sets up an empty FragmentActivity.
 * show parses block JSON, takes the factory for its type from the application's page provider, and
 * creates the content with Android thread and view factories. It then attaches the result to the
 * activity and idles the main looper. texts flattens visible text so tests can assert on it.
 */
package nl.cyrator.logic.pages.blocks;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import nl.cyrator.TestSupport;
import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.guests.Guest;
import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.guests.PropertyMap;
import nl.cyrator.logic.messagebus.MessageBus;
import nl.cyrator.logic.pages.PageProvider;
import nl.cyrator.logic.pages.contexts.RegularContext;
import nl.cyrator.ui.blocks.AndroidThreadHandler;
import nl.cyrator.ui.blocks.AndroidViewFactoryFactory;

import org.json.JSONObject;
import org.robolectric.Robolectric;

public class PageBlockHarness {

	public final FragmentActivity activity;

	public PageBlockHarness() {
		TestSupport.startServer();
		InvitadoApplication.getInstance().setSessionToken("token-anna-1");
		// The guest goes into the application's own guest provider, read by field name, so code
		// that reaches the guest provider through the application finds it.
		TestSupport.<GuestProvider>app("guestProvider").save(new Guest(TestSupport.app("imageProvider"), new PropertyMap(), "guest_anna.png", 1));
		activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
	}

	public View show(String json) throws Exception {
		JSONObject object = new JSONObject(json);
		BlockFactoryFactory factory = TestSupport.<PageProvider>app("pageProvider").getBlockFactoryFactory();
		// Three steps: factory.create(type) gives the block factory, create(object) builds the
		// block from its JSON, and createContent turns it into a view with the given runtime
		// dependencies.
		View view = (View) factory.create(object.getString("type")).create(object).createContent(new RuntimeDependencies(
				new AndroidThreadHandler(activity), new AndroidViewFactoryFactory(activity), new RegularContext(), new MessageBus(), null, null));
		((ViewGroup) activity.findViewById(android.R.id.content)).addView(view);
		// Runs whatever block creation posted to the main looper before the caller inspects the
		// view.
		TestSupport.idle();
		return view;
	}

	/**
	 * Depth first, each visible TextView adds its text plus "|", so two labels "A" and "B" give
	 * "A|B|". Only a TextView's own visibility is checked, so text inside a hidden container still
	 * counts.
	 */
	public static String texts(View view) {
		if (view instanceof TextView && view.getVisibility() == View.VISIBLE)
			return ((TextView) view).getText() + "|";
		StringBuilder b = new StringBuilder();
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				b.append(texts(((ViewGroup) view).getChildAt(i)));
		return b.toString();
	}
}
