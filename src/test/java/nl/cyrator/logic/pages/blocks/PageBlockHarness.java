package nl.cyrator.logic.pages.blocks;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import nl.cyrator.TestSupport;
import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.guests.Guest;
import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.guests.PropertyMap;
import nl.cyrator.logic.images.ImageProvider;
import nl.cyrator.logic.messagebus.MessageBus;
import nl.cyrator.logic.pages.PageProvider;
import nl.cyrator.logic.pages.contexts.RegularContext;
import nl.cyrator.ui.blocks.AndroidThreadHandler;
import nl.cyrator.ui.blocks.AndroidViewFactoryFactory;

import org.json.JSONObject;
import org.robolectric.Robolectric;

public class PageBlockHarness {

	public final FragmentActivity activity;

	public PageBlockHarness() throws Exception {
		TestSupport.startServer();
		InvitadoApplication app = InvitadoApplication.getInstance();
		app.setSessionToken("token-anna-1");
		((GuestProvider) field(app, "guestProvider")).save(
				new Guest((ImageProvider) field(app, "imageProvider"), new PropertyMap(), "guest_anna.png", 1));
		activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
	}

	private static Object field(Object owner, String name) throws Exception {
		Field field = InvitadoApplication.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	public View show(String json) throws Exception {
		JSONObject object = new JSONObject(json);
		BlockFactoryFactory factory = ((PageProvider) field(InvitadoApplication.getInstance(), "pageProvider")).getBlockFactoryFactory();
		ContentBlock block = factory.create(object.getString("type")).create(object);
		View view = (View) block.createContent(new RuntimeDependencies(new AndroidThreadHandler(activity),
				new AndroidViewFactoryFactory(activity), new RegularContext(), new MessageBus(), null, null));
		((ViewGroup) activity.findViewById(android.R.id.content)).addView(view);
		idle();
		return view;
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 5000;
		while (!condition.call() && System.currentTimeMillis() < end) {
			Thread.sleep(50);
			idle();
		}
		assertTrue("condition not met in time", condition.call());
	}
}
