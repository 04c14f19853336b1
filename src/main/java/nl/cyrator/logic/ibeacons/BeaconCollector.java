/*
 * Buffers beacon measurements and, on a timer that the constructor starts, hands the batch
 * gathered since the last tick to the BeaconSender. addMeasurement and run lock the same list, so
 * producers and the timer thread can overlap.
 */
package nl.cyrator.logic.ibeacons;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import nl.cyrator.logic.settings.Settings;

public class BeaconCollector extends TimerTask {
	private final List<BeaconMeasurement> measurements;
	public int sendTime;

	private final BeaconSender sender;

	public BeaconCollector(BeaconSender sender) {
		this.measurements = new ArrayList<BeaconMeasurement>();
		this.sendTime = Integer.parseInt(Settings.get("BeaconCollector.sendTime"));

		this.sender = sender;

		// The period is read once here; later changes to sendTime do not reschedule this timer.
		new Timer("Timer: beacon collector").scheduleAtFixedRate(this, this.sendTime, this.sendTime);
	}

	public void addMeasurement(BeaconMeasurement measurement) {
		synchronized (this.measurements) {
			this.measurements.add(measurement);
		}
	}

	@Override
	public void run() {
		List<BeaconMeasurement> clone;
		// Copy and clear under the lock, so measurements added while sending go into the next
		// batch. Empty batches are not sent.
		synchronized (this.measurements) {
			clone = new ArrayList<BeaconMeasurement>(this.measurements);
			this.measurements.clear();
		}

		if (clone.size() > 0) {
			this.sender.send(clone);
		}
	}
}
