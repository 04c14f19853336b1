/*
 * Exercises the API call classes against the stub server. It covers plain GET and POST answers and
 * the offline path, where a stopped server raises OfflineException while the answer cached by an
 * earlier call stays readable. It also covers a refused session token and the settings and
 * language prefetch. setUp starts the server and resets the session token before every test, so
 * the tests do not depend on their order.
 */
package nl.cyrator.logic.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.concurrent.atomic.AtomicBoolean;

import nl.cyrator.TestSupport;
import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.api.Exceptions.InvalidApiSessionException;
import nl.cyrator.logic.api.Exceptions.OfflineException;
import nl.cyrator.logic.settings.Language;
import nl.cyrator.logic.settings.Settings;
import nl.cyrator.stub.StubServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiCallTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Before
	public void setUp() {
		TestSupport.startServer();
		InvitadoApplication.getInstance().setSessionToken("");
	}

	/**
	 * Pairs alternating arguments, so params("a", "1", "b", "2") holds a=1 and b=2; an odd count
	 * reads past the end of the array and throws.
	 */
	private static ApiParameters params(String... keysAndValues) {
		ApiParameters parameters = new ApiParameters();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			parameters.put(keysAndValues[i], keysAndValues[i + 1]);
		}
		return parameters;
	}

	@Test
	public void getAndPostReturnTheServersAnswers() throws Exception {
		ApiResult menu = new GetApiCall("menu", params("language", "EN")).call();
		assertEquals(200, menu.getStatus());
		assertTrue(menu.getContent().contains("editProfileItem"));

		ApiResult login = new PostApiCall("login", params("language", "EN"), params("email", "anna@example.com", "password", "ANNA2024")).call();
		assertEquals(200, login.getStatus());
		assertTrue(login.getContent().contains("\"apiSessionToken\":\"token-anna-1\""));
	}

	@Test
	public void offlineThrowsAndTheCachedAnswerComesBack() throws Exception {
		// Both calls get the same cache directory, so the second, failing call can find what the
		// first one stored.
		String dir = folder.getRoot().getAbsolutePath();
		String online = new GetApiCall("settings", params("language", "EN"), dir).call().getContent();
		// The server is stopped only inside this test, and the finally block restarts it even if
		// an assertion fails, so later tests still have a server.
		StubServer.stop();
		GetApiCall call = new GetApiCall("settings", params("language", "EN"), dir);
		try {
			call.call();
			fail("expected OfflineException");
		} catch (OfflineException expected) {
			assertTrue(call.hasCachedContent());
			assertEquals(online, call.cachedContent());
		} finally {
			TestSupport.startServer();
		}
	}

	@Test(expected = InvalidApiSessionException.class)
	public void aRefusedSessionThrows() throws Exception {
		// A token the stub does not know must make the call throw; finally restores the token so
		// following tests are not refused.
		InvitadoApplication.getInstance().setSessionToken("no-such-token");
		try {
			new GetApiCall("menu", params()).call();
		} finally {
			InvitadoApplication.getInstance().setSessionToken("");
		}
	}

	@Test
	public void prefetchTakesTheServersSettingsAndTexts() {
		final AtomicBoolean finished = new AtomicBoolean();
		// Resetting first and checking the local value makes sure the different value afterwards
		// can only have come from the server.
		Settings.getInstance().reset();
		assertEquals("#1a237e", Settings.get("login_background_color"));
		Settings.getInstance().prefetch(() -> finished.set(true));
		Language.getInstance().prefetch(() -> { });
		// Nothing waits between prefetch and this check, so the test expects the callback to have
		// run by the time prefetch returns.
		assertTrue(finished.get());
		assertEquals("#004D40", Settings.get("login_background_color"));
		assertEquals("LOG IN", Language.get("login_button"));
	}
}
