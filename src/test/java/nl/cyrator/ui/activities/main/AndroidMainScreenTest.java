/*
 * Drives the app from the login screen to the main screen using stored credentials. It then checks
 * the side-panel menu, page titles, the drawer, menu reloads, logout, the profile item,
 * notifications and the pass download question. login builds each activity the current one starts
 * and keeps the newest controller, until the main screen appears or 150 rounds pass. The
 * controller field is shared with tests that later pause, resume, destroy or rebuild the current
 * activity.
 */
package nl.cyrator.ui.activities.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import nl.cyrator.TestSupport;
import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.menu.MenuItem;
import nl.cyrator.logic.notifications.Notification;
import nl.cyrator.logic.notifications.NotificationAction;
import nl.cyrator.logic.settings.Language;
import nl.cyrator.logic.settings.Settings;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.login.AndroidLoginScreen;
import nl.cyrator.ui.activities.profile.ProfileActivity;

@RunWith(RobolectricTestRunner.class)
public class AndroidMainScreenTest {

	private SharedPreferences prefs;
	/**
	 * Controller of the activity currently in front. login replaces it, and some tests destroy it
	 * or build a new one.
	 */
	private ActivityController<? extends Activity> controller;

	@Before
	public void setUp() {
		TestSupport.startServer();
		TestSupport.resetApp();
		prefs = RuntimeEnvironment.getApplication().getSharedPreferences("invitado", Context.MODE_PRIVATE);
	}

	/**
	 * Code and email are committed before the login screen is built, and the test relies on the
	 * login screen using them without input. Each round builds any started activity and then
	 * idles, so 150 rounds sleep at least 15 s of real time. If the main screen never appears, the
	 * cast at the end fails.
	 */
	private AndroidMainScreen login(String code, String email) throws Exception {
		prefs.edit().putString("code", code).putString("email", email).commit();
		controller = Robolectric.buildActivity(AndroidLoginScreen.class).setup();
		for (int i = 0; i < 150 && !(controller.get() instanceof AndroidMainScreen); i++) {
			Intent next = shadowOf(controller.get()).getNextStartedActivity();
			if (next != null) {
				controller = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
			}
			idle();
		}
		return (AndroidMainScreen) controller.get();
	}

	/**
	 * Moves the main looper clock 100 ms ahead and sleeps 100 ms of real time. The first runs
	 * posted UI work, and the second gives network threads time to reply.
	 */
	private static void idle() throws InterruptedException {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		Thread.sleep(100);
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static ListView menu(Activity activity) {
		return (ListView) activity.findViewById(R.id.sidepanel_items);
	}

	private static MenuItem item(Activity activity, int position) {
		return (MenuItem) menu(activity).getAdapter().getItem(position);
	}

	private static void choose(Activity activity, int position) {
		// The item is clicked with no view, and its position is also passed as the row id.
		menu(activity).performItemClick(null, position, position);
	}

	private static AlertDialog waitForDialog() throws InterruptedException {
		// Returns the newest dialog of any kind, so it must not be called while an unrelated
		// dialog is the latest.
		TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void sidePanelMenuAndFirstPage() throws Exception {
		AndroidMainScreen main = login("BOB2024", "bob@example.com");
		assertTrue(text(main, R.id.sidepanel_name).length() > 0);
		int count = menu(main).getAdapter().getCount();
		// The expected layout has "Program" at position 1 and "Edit profile" and "Log out" as the
		// last two items.
		assertEquals("Program", item(main, 1).getName());
		assertEquals("Edit profile", item(main, count - 2).getName());
		assertEquals("Log out", item(main, count - 1).getName());
		assertEquals("Home", text(main, R.id.page_title));
	}

	@Test
	public void unknownOpenPageShowsPageNotFound() throws Exception {
		prefs.edit().putString("openPage", "no-such-page").commit();
		AndroidMainScreen main = login("BOB2024", "bob@example.com");
		assertEquals("Page not found", text(main, R.id.page_title));
		// The openPage preference is removed even when no page matches it.
		assertFalse(prefs.contains("openPage"));
	}

	@Test
	public void chooseMenuItemAndOpenDrawer() throws Exception {
		AndroidMainScreen main = login("BOB2024", "bob@example.com");
		choose(main, 1);
		idle();
		assertEquals("Program", text(main, R.id.page_title));
		assertTrue(((ViewGroup) main.findViewById(R.id.page_frame)).getChildCount() > 0);
		// A down and then an up event at point 1,1 on the title bar's side-panel button form a
		// tap.
		main.findViewById(R.id.titlebar_sidepanel).dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
		main.findViewById(R.id.titlebar_sidepanel).dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
		DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.sidepanel_layout);
		for (int i = 0; i < 20 && !drawer.isDrawerOpen(GravityCompat.START); i++) {
			idle();
			drawer.computeScroll(); // no frames are drawn here, so the slide is stepped by hand
		}
		assertTrue(drawer.isDrawerOpen(GravityCompat.START));
	}

	@Test
	public void reopeningAPageWithATimedBlock() throws Exception {
		AndroidMainScreen main = login("BOB2024", "bob@example.com");
		// Opening Program, then Home, then Program again checks that a page with a timed block can
		// be shown a second time.
		for (int position : new int[] { 1, 0, 1 }) {
			choose(main, position);
			idle();
		}
		assertEquals("Program", text(main, R.id.page_title));
	}

	@Test
	public void backThenOpeningTheAppAgainShowsMenuAndPage() throws Exception {
		login("BOB2024", "bob@example.com");
		// The main activity is fully destroyed before logging in again, which checks that a fresh
		// start rebuilds the menu and the first page.
		controller.pause().stop().destroy();
		AndroidMainScreen main = login("BOB2024", "bob@example.com");
		assertEquals("Log out", item(main, menu(main).getAdapter().getCount() - 1).getName());
		assertEquals("Home", text(main, R.id.page_title));
	}

	@Test
	public void pullAndTimerReloadMenu() throws Exception {
		AndroidMainScreen main = login("BOB2024", "bob@example.com");
		Object before = menu(main).getAdapter();
		SwipeRefreshLayout refreshable = (SwipeRefreshLayout) main.findViewById(R.id.menu_refreshable);
		refreshable.setRefreshing(true);
		// The private refresh listener is called directly, as a pull gesture would call it. A new
		// adapter object shows that the menu was reloaded.
		ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refreshable, "mListener").onRefresh();
		TestSupport.waitFor(() -> menu(main).getAdapter() != before);
		assertEquals("Log out", item(main, menu(main).getAdapter().getCount() - 1).getName());
		assertFalse(refreshable.isRefreshing());

		Map<String, String> settings = ReflectionHelpers.getStaticField(Settings.class, "settings");
		// put returns the old value, which is restored right after the new activity is set up.
		// Only that activity's setup sees the 300 delay.
		String delay = settings.put("menuUpdateDelay", "300");
		controller.pause().stop().destroy();
		controller = Robolectric.buildActivity(AndroidMainScreen.class).setup();
		settings.put("menuUpdateDelay", delay);
		Object shown = menu(controller.get()).getAdapter();
		// The adapter changes with no user action, which shows that the timed menu reload ran.
		TestSupport.waitFor(() -> menu(controller.get()).getAdapter() != shown);
		controller.pause().stop().destroy();
	}

	@Test
	public void logoutReturnsToLogin() throws Exception {
		AndroidMainScreen main = login("BOB2024", "bob@example.com");
		assertTrue(prefs.contains("sessionToken"));
		choose(main, menu(main).getAdapter().getCount() - 1);
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(AndroidLoginScreen.class.getName(), next.getComponent().getClassName());
		// Logout must remove the session token and turn autologin off. The login screen is started
		// and the main screen finishes.
		assertFalse(prefs.contains("sessionToken"));
		assertFalse(prefs.getBoolean("autologin", false));
		assertTrue(main.isFinishing());
	}

	@Test
	public void profileItemOpensProfile() throws Exception {
		AndroidMainScreen main = login("BOB2024", "bob@example.com");
		choose(main, menu(main).getAdapter().getCount() - 2);
		assertEquals(ProfileActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void notifications() throws Exception {
		AndroidMainScreen main = login("BOB2024", "bob@example.com");
		InvitadoApplication app = InvitadoApplication.getInstance();
		// Passing false opens the page at once, here the "program" alias, so the title becomes
		// Program.
		app.receivedNotification(new Notification(NotificationAction.openAlias("Soon", "program")), false);
		idle();
		assertEquals("Program", text(main, R.id.page_title));
		// An openUrl action opens the given URL as a page whose title is the notification's own
		// text.
		app.receivedNotification(new Notification(NotificationAction.openUrl("Latest news", "delayed/news", "listTitle")), false);
		idle();
		assertEquals("Latest news", text(main, R.id.page_title));
		controller.pause();
		app.receivedNotification(new Notification(NotificationAction.openAlias("Home again", "home")), true);
		// With true and the activity paused, no dialog is shown yet. It appears only after resume.
		assertEquals(null, ShadowDialog.getLatestDialog());
		controller.resume();
		AlertDialog dialog = waitForDialog();
		// The positive button of that dialog opens the notification's page, here Home.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("Home", text(main, R.id.page_title));
	}

	@Test
	public void passbookDownloadQuestion() throws Exception {
		// This account's login leads to a dialog titled with the passbook download text. Declining
		// it stores askForPassDownload as false, so the question is not asked again.
		login("ANNA2024", "anna@example.com");
		AlertDialog dialog = waitForDialog();
		assertEquals(Language.get("passbook_download_dialog_title"), shadowOf(dialog).getTitle());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(prefs.getBoolean("askForPassDownload", true));
	}
}
