/*
 * Shared helpers for the Robolectric tests. They start the local stub server, clear the
 * application's static fields between tests, read private fields of the application instance, and
 * drive the paused main looper. waitFor polls a condition by alternating real sleeps, which let
 * background threads progress, with advancing the main looper. That way, work those threads post
 * back to the UI thread also gets to run.
 */
package nl.cyrator;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import android.os.Looper;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.stub.StubServer;

import org.robolectric.util.ReflectionHelpers;

public final class TestSupport {

	private TestSupport() {
	}

	public static void startServer() {
		StubServer.start(8089);
	}

	public static void resetApp() {
		// Each named static field of the application class is set to null by reflection, so
		// objects from an earlier test are not found by the next lookup; the names must match real
		// fields or the reflection call fails.
		for (String name : new String[] { "instance", "beaconReceiver", "mainScreen", "internetMonitor" }) {
			ReflectionHelpers.setStaticField(InvitadoApplication.class, name, null);
		}
	}

	public static <T> T app(String name) {
		return ReflectionHelpers.getField(InvitadoApplication.getInstance(), name);
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// At most 200 rounds of 50 ms each, about ten seconds, before the final assert fails the
		// test.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
		assertTrue("condition not met in time", condition.getAsBoolean());
	}
}
