/*
 * Exercises the login screen against the stub server. It covers the initial texts, successful,
 * empty and wrong logins, the form reset, a locked account, the about page and the offline notice.
 * Every test starts the server and resets app state before it runs. Replies arrive on background
 * threads, so results are polled with TestSupport.waitFor rather than asserted once. The static
 * helpers opened and shown are reused by other screen tests.
 */
package nl.cyrator.ui.activities.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import nl.cyrator.TestSupport;
import nl.cyrator.logic.prefetcher.Prefetcher;
import nl.cyrator.logic.settings.Language;
import nl.cyrator.stub.StubServer;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.loading.AndroidLoadingScreen;

@RunWith(RobolectricTestRunner.class)
public class AndroidLoginScreenTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.startServer();
		TestSupport.resetApp();
	}

	/**
	 * Peeks instead of popping the next started activity, so a poll can call this repeatedly and
	 * the caller can still take the intent afterwards. It is true only when the class name matches
	 * exactly.
	 */
	public static boolean opened(Activity activity, Class<?> type) {
		Intent next = shadowOf(activity).peekNextStartedActivity();
		return next != null && next.getComponent().getClassName().equals(type.getName());
	}

	/**
	 * Only VISIBLE counts, so INVISIBLE and GONE both give false.
	 */
	static boolean shown(Activity activity, int id) {
		return activity.findViewById(id).getVisibility() == View.VISIBLE;
	}

	/**
	 * Fills both fields and taps the button. Any result arrives asynchronously, so callers wait or
	 * idle afterwards.
	 */
	private void logIn(AndroidLoginScreen screen, String email, String code) {
		((TextView) screen.findViewById(R.id.login_emailinput)).setText(email);
		((TextView) screen.findViewById(R.id.login_codeinput)).setText(code);
		screen.findViewById(R.id.login_button).performClick();
	}

	@Test
	public void showsItself() throws Exception {
		AndroidLoginScreen screen = Robolectric.buildActivity(AndroidLoginScreen.class).setup().get();
		// The looper is drained so that texts and the image set after setup are in place.
		TestSupport.idle();
		assertEquals(Language.get("no_code"), ((TextView) screen.findViewById(R.id.login_no_code)).getText().toString());
		assertEquals(Language.get("login_email_placeholder"), ((TextView) screen.findViewById(R.id.login_emailinput)).getHint().toString());
		assertTrue(((TextView) screen.findViewById(R.id.login_button)).getText().length() > 0);
		assertNotNull(((ImageView) screen.findViewById(R.id.login_image)).getDrawable());
		assertTrue(shown(screen, R.id.login_no_code_container));
		assertTrue(shown(screen, R.id.login_buttonbar));
	}

	@Test
	public void logInOpensLoading() throws Exception {
		AndroidLoginScreen screen = Robolectric.buildActivity(AndroidLoginScreen.class).setup().get();
		logIn(screen, "anna@example.com", "ANNA2024");
		TestSupport.waitFor(() -> opened(screen, AndroidLoadingScreen.class));
		// The token the stub returns for this account must be saved under "sessionToken" in the
		// private preferences.
		assertEquals("token-anna-1", RuntimeEnvironment.getApplication().getSharedPreferences("invitado", Context.MODE_PRIVATE).getString("sessionToken", ""));
	}

	@Test
	public void emptyCodeDoesNothingWrongCodeShowsError() throws Exception {
		AndroidLoginScreen screen = Robolectric.buildActivity(AndroidLoginScreen.class).setup().get();
		logIn(screen, "anna@example.com", "");
		// Two seconds of looper time pass without a reply. The button is still shown, with neither
		// the loading indicator nor the error, so an empty code starts no login.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(shown(screen, R.id.login_button) && !shown(screen, R.id.login_loading) && !shown(screen, R.id.login_error));
		logIn(screen, "anna@example.com", "WRONG");
		// A wrong code must show the error and bring the button back, so the user can retry.
		TestSupport.waitFor(() -> shown(screen, R.id.login_error) && shown(screen, R.id.login_button));
	}

	@Test
	public void noCodeResetsForm() throws Exception {
		AndroidLoginScreen screen = Robolectric.buildActivity(AndroidLoginScreen.class).setup().get();
		((TextView) screen.findViewById(R.id.login_codeinput)).setText("ANNA2024");
		// Focus goes to the email field first, so the final check proves that the no-code tap
		// moved focus to the code field.
		screen.findViewById(R.id.login_emailinput).requestFocus();
		screen.findViewById(R.id.login_no_code).performClick();
		TestSupport.idle();
		assertEquals("", ((TextView) screen.findViewById(R.id.login_codeinput)).getText().toString());
		assertTrue(screen.findViewById(R.id.login_codeinput).hasFocus());
	}

	@Test
	public void lockedOutShowsMessage() throws Exception {
		AndroidLoginScreen screen = Robolectric.buildActivity(AndroidLoginScreen.class).setup().get();
		// This account is one the stub reports as locked out.
		logIn(screen, "carl@example.com", "CARL2024");
		TestSupport.waitFor(() -> shown(screen, R.id.lockedOutLabel));
		assertEquals(Language.get("account_locked"), ((TextView) screen.findViewById(R.id.lockedOutLabel)).getText().toString());
		// The no-code tap also hides the locked-out message.
		screen.findViewById(R.id.login_no_code).performClick();
		TestSupport.idle();
		assertFalse(shown(screen, R.id.lockedOutLabel));
	}

	@Test
	public void aboutOpensInfoPage() throws Exception {
		AndroidLoginScreen screen = Robolectric.buildActivity(AndroidLoginScreen.class).setup().get();
		TestSupport.idle();
		screen.findViewById(R.id.login_about).performClick();
		Intent intent = shadowOf(screen).getNextStartedActivity();
		AndroidInfoScreen info = Robolectric.buildActivity(AndroidInfoScreen.class, intent).setup().get();
		assertEquals(Language.get("aboutTitle"), ((TextView) info.findViewById(R.id.info_title)).getText().toString());
		// The web view must load the stub server's base URL followed by the localized
		// aboutContentURL path.
		assertEquals("http://localhost:8089/" + Language.get("aboutContentURL"), shadowOf((WebView) info.findViewById(R.id.info_webview)).getLastLoadedUrl());
		info.findViewById(R.id.info_close).performClick();
		assertTrue(info.isFinishing());
	}

	@Test
	public void offlineTextFollowsServer() throws Exception {
		AndroidLoginScreen screen = Robolectric.buildActivity(AndroidLoginScreen.class).setup().get();
		// The server is stopped after the screen is built. The finally block restarts it even if
		// the wait fails, so later tests still have a server.
		StubServer.stop();
		try {
			TestSupport.waitFor(() -> shown(screen, R.id.login_offline));
		} finally {
			TestSupport.startServer();
		}
		// Once the server is back, the notice must go away without the screen being rebuilt.
		TestSupport.waitFor(() -> !shown(screen, R.id.login_offline));
	}

	@Test
	public void offlineStartKeepsTheNoticeAndReportsTheRefetchOnReconnect() throws Exception {
		StubServer.stop();
		AndroidLoginScreen screen;
		try {
			screen = Robolectric.buildActivity(AndroidLoginScreen.class).setup().get();
			TestSupport.waitFor(() -> shown(screen, R.id.login_offline));
			// Sleeping and then idling again checks that the notice stays while the server is
			// down, and is not cleared by a later update.
			Thread.sleep(1000);
			TestSupport.idle();
			assertTrue(shown(screen, R.id.login_offline));
		} finally {
			TestSupport.startServer();
		}
		TestSupport.waitFor(() -> !shown(screen, R.id.login_offline));
		Prefetcher prefetcher = TestSupport.app("prefetcher");
		// After reconnecting, the prefetcher's private started counter must return to 0, which
		// means the fetches it began have completed.
		TestSupport.waitFor(() -> ReflectionHelpers.<Integer>getField(prefetcher, "started") == 0);
	}
}
