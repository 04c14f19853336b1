/*
 * The scanner is itself the scan callback: start asks the Bluetooth LE scanner to deliver results
 * to this object, and each result is filtered and decoded in onScanResult before it goes to the
 * receiver. distanceClass is static and package-visible, so it can be used without a scan.
 */
package nl.cyrator.ui.logic.ibeacons;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.util.Log;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.ibeacons.Beacon;

/**
 * Scans for iBeacons over Bluetooth LE and reports major, minor, RSSI and a distance class (1 under
 * 0.5 m, 2 under 4 m, else 3) to the app's BeaconReceiver. Without Bluetooth or permission it does
 * not scan; once started it is never stopped.
 */
public class BeaconScanner extends ScanCallback {

    private static final int APPLE = 0x004C;

    public void start(Context context) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        // Each missing step, no manager, no adapter or no LE scanner, ends start quietly without
        // scanning.
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        if (adapter == null) {
            return;
        }
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        if (scanner == null) {
            return;
        }
        // A missing scan permission surfaces as SecurityException; it is logged and no scan
        // starts.
        try {
            scanner.startScan(this);
        } catch (SecurityException e) {
            Log.w("BeaconScanner", "no permission to scan", e);
        }
    }

    @Override
    public void onScanResult(int callbackType, ScanResult result) {
        ScanRecord record = result.getScanRecord();
        byte[] data = record == null ? null : record.getManufacturerSpecificData(APPLE);
        // Records without APPLE manufacturer data, shorter than 23 bytes or not starting with
        // bytes 0x02 0x15 are ignored; 23 bytes is what reading index 22 below needs.
        if (data == null || data.length < 23 || data[0] != 0x02 || data[1] != 0x15) {
            return;
        }
        // Major and minor are big-endian 16-bit values; masking with 0xff stops Java's signed
        // bytes from sign-extending, so bytes 0x12 0xF0 give 0x12F0 = 4848.
        int major = ((data[18] & 0xff) << 8) | (data[19] & 0xff);
        int minor = ((data[20] & 0xff) << 8) | (data[21] & 0xff);
        int rssi = result.getRssi();
        InvitadoApplication.getBeaconReceiver().receive(new Beacon(major, minor), rssi, distanceClass(data[22], rssi));
    }

    static int distanceClass(int txPower, int rssi) {
        // Example with txPower -60: rssi -70 gives 10^0.5 ≈ 3.2 m, class 2; rssi -80 gives 10 m,
        // class 3; rssi -50 gives 10^-0.5 ≈ 0.32 m, class 1. The byte at data[22] keeps its sign
        // when widened to int.
        double metres = Math.pow(10, (txPower - rssi) / 20.0);
        if (metres < 0.5) {
            return 1;
        }
        return metres < 4 ? 2 : 3;
    }
}
