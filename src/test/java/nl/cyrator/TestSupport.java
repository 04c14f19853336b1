package nl.cyrator;

import java.lang.reflect.Field;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.stub.StubServer;

public final class TestSupport {

	public static final int PORT = 8089;

	private TestSupport() {
	}

	public static void startServer() {
		StubServer.start(PORT);
	}

	public static void resetApp() {
		try {
			for (String name : new String[] { "instance", "beaconReceiver", "mainScreen", "internetMonitor" }) {
				Field field = InvitadoApplication.class.getDeclaredField(name);
				field.setAccessible(true);
				field.set(null, null);
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
