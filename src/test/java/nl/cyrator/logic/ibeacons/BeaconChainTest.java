/*
 * End-to-end check of the beacon chain. After a reset, the application builds a new beacon
 * receiver, which must load its triggers and become active. Synthetic BLE scan results are then
 * fed to every registered scan callback, and exactly one notification with id 201 must appear.
 * Running the sampler's collector by hand must send measurements that the stub server keeps under
 * "beaconMeasurements".
 */
package nl.cyrator.logic.ibeacons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;

import java.util.List;

import nl.cyrator.TestSupport;
import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BeaconChainTest {

	@Test
	public void scannedAdvertisementsTriggerAndAreSentAsMeasurements() throws Exception {
		TestSupport.resetApp();
		TestSupport.startServer();
		Context app = RuntimeEnvironment.getApplication();
		BeaconReceiver receiver = InvitadoApplication.getBeaconReceiver();
		// Triggers are loaded in the background, so the test polls until the list is no longer
		// empty.
		TestSupport.waitFor(() -> !receiver.triggers.isEmpty());
		assertTrue(receiver.active);
		receiver.dumpTime = 0;

		BluetoothManager bluetooth = (BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE);
		for (ScanCallback callback : shadowOf(bluetooth.getAdapter().getBluetoothLeScanner()).getScanCallbacks()) {
			// Each callback gets four results with signal strengths -70, -71, -72 and -73; the
			// advertisement bytes are the same every time, only the rssi changes.
			for (int rssi = -70; rssi >= -73; rssi--) {
				byte[] ad = new byte[27];
				ad[0] = 26;
				ad[1] = (byte) 0xFF;
				ad[2] = 0x4C;
				ad[4] = 0x02;
				ad[5] = 0x15;
				ad[23] = 1;
				ad[25] = 1;
				ad[26] = -80;
				callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(null, ScanRecord.parseFromBytes(ad), rssi, 0));
			}
		}
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(1, shadowOf(notifications).size());
		assertNotNull(shadowOf(notifications).getNotification(201));

		// The collector is reached through the private fields sampler and collector and run
		// directly on the test thread.
		ReflectionHelpers.<BeaconCollector>getField(ReflectionHelpers.getField(receiver, "sampler"), "collector").run();
		TestSupport.waitFor(() -> StubServer.state.get("beaconMeasurements") != null);
		// Only the last measurement list the stub kept is checked, serialised back to JSON; the
		// JSON is also the assert message, so a failure shows what was sent.
		List<?> kept = (List<?>) StubServer.state.get("beaconMeasurements");
		String sent = StubServer.toJson(kept.get(kept.size() - 1));
		assertTrue(sent, sent.contains("\"rssi\":-71") && sent.contains("\"major\":1"));
	}
}
