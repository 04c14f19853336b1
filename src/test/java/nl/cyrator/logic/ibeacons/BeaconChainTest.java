package nl.cyrator.logic.ibeacons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import nl.cyrator.TestSupport;
import nl.cyrator.logic.guests.Guest;
import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.notifications.local.LocalNotification;
import nl.cyrator.logic.notifications.local.LocalNotificationFactory;
import nl.cyrator.stub.StubServer;
import nl.cyrator.ui.logic.registry.AndroidRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BeaconChainTest {

	@Test
	public void sightingsTriggerAndAreSentAsMeasurements() throws Exception {
		TestSupport.startServer();
		GuestProvider guests = new GuestProvider();
		guests.save(new Guest(null, null, "", 1));
		final List<LocalNotification> posted = new ArrayList<LocalNotification>();
		LocalNotificationFactory factory = new LocalNotificationFactory() {
			public void schedule(LocalNotification notification) {
			}

			public void notifyNow(LocalNotification notification) {
				posted.add(notification);
			}
		};
		BeaconDependencies deps = new BeaconDependencies(factory, null, guests,
				new AndroidRegistry(RuntimeEnvironment.getApplication().getSharedPreferences("beacons", Context.MODE_PRIVATE)));
		BeaconSender sender = new BeaconSender(deps, "test-device");
		BeaconCollector collector = new BeaconCollector(sender);
		BeaconSampler sampler = new BeaconSampler(collector);
		BeaconReceiver receiver = new BeaconReceiver(guests, sampler, 4, 4);
		sender.registerConfiguration(receiver, sampler, collector);

		for (int i = 0; i < 100 && receiver.triggers.isEmpty(); i++) {
			Thread.sleep(100);
		}
		assertTrue(receiver.active);
		receiver.dumpTime = 0;

		for (int rssi = -70; rssi >= -73; rssi--) {
			receiver.receive(new Beacon(1, 1), rssi, 1);
		}
		assertEquals(1, posted.size());
		assertEquals(201, posted.get(0).getItemId());

		collector.run();
		List<?> kept = null;
		for (int i = 0; i < 100 && kept == null; i++) {
			Thread.sleep(100);
			kept = (List<?>) StubServer.state.get("beaconMeasurements");
		}
		String sent = StubServer.toJson(kept.get(kept.size() - 1));
		assertTrue(sent, sent.contains("\"rssi\":-71") && sent.contains("test-device"));
	}
}
