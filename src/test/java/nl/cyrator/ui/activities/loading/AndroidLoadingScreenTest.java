/*
 * Checks that with autologin on and a stored session token, the login screen goes straight to the
 * loading screen. The loading screen shows its localized text and then opens the main screen. It
 * is built from the intent the login screen started.
 */
package nl.cyrator.ui.activities.loading;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;
import android.widget.TextView;

import nl.cyrator.TestSupport;
import nl.cyrator.logic.settings.Language;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.login.AndroidLoginScreen;
import nl.cyrator.ui.activities.login.AndroidLoginScreenTest;
import nl.cyrator.ui.activities.main.AndroidMainScreen;

@RunWith(RobolectricTestRunner.class)
public class AndroidLoadingScreenTest {

	@Test
	public void loadingOpensMain() throws Exception {
		TestSupport.startServer();
		TestSupport.resetApp();
		// commit writes synchronously, so the login activity built next already sees autologin and
		// the token.
		RuntimeEnvironment.getApplication().getSharedPreferences("invitado", Context.MODE_PRIVATE).edit()
				.putBoolean("autologin", true).putString("sessionToken", "token-anna-1").commit();
		AndroidLoginScreen login = Robolectric.buildActivity(AndroidLoginScreen.class).setup().get();
		TestSupport.waitFor(() -> AndroidLoginScreenTest.opened(login, AndroidLoadingScreen.class));

		// getNextStartedActivity removes the intent, while opened only peeks. So the wait above
		// leaves the intent in place for this call.
		AndroidLoadingScreen loading = Robolectric.buildActivity(AndroidLoadingScreen.class, shadowOf(login).getNextStartedActivity()).setup().get();
		TestSupport.idle();
		// TestSupport.idle runs first so that the text set after setup is applied before it is
		// read.
		assertEquals(Language.get("loading_text"), ((TextView) loading.findViewById(R.id.loading_text)).getText().toString());
		TestSupport.waitFor(() -> AndroidLoginScreenTest.opened(loading, AndroidMainScreen.class));
	}
}
