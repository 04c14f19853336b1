package nl.cyrator.logic.ibeacons;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import nl.cyrator.logic.guests.GuestProvider;

/**
 * Ignores samples while inactive. Otherwise checks each sample against the triggers, then batches
 * it. A batch older than clearTime is dropped; after dumpTime, with enough samples and beacons, it
 * goes to the sampler on the calling thread.
 */
public class BeaconReceiver {
	public volatile boolean active = false;
	public int minNumberOfBeacons;
	public int minNumberOfSamples;
	public int clearTime = 60000;
	public int dumpTime = 10000;
	public final Set<BeaconTrigger> triggers = new CopyOnWriteArraySet<BeaconTrigger>();

	private final GuestProvider guestProvider;
	private final BeaconSampler sampler;

	private final List<BeaconSample> samples = new ArrayList<BeaconSample>();
	private long firstSampleTime;

	public BeaconReceiver(GuestProvider guestProvider, BeaconSampler sampler, int minNumberOfBeacons, int minNumberOfSamples) {
		this.guestProvider = guestProvider;
		this.sampler = sampler;
		this.minNumberOfBeacons = minNumberOfBeacons;
		this.minNumberOfSamples = minNumberOfSamples;
	}

	public void receive(Beacon beacon, int rssi, int distance) {
		if (!active) {
			return;
		}
		BeaconSample sample = new BeaconSample(beacon, rssi, guestProvider.provide().getIdAsInt(), distance);
		for (BeaconTrigger trigger : triggers) {
			trigger.triggerIfMatches(sample);
		}

		List<BeaconSample> dump = null;
		synchronized (samples) {
			long now = System.currentTimeMillis();
			if (!samples.isEmpty() && now - firstSampleTime > clearTime) {
				samples.clear();
			}
			if (samples.isEmpty()) {
				firstSampleTime = now;
			}
			samples.add(sample);

			Set<Beacon> beacons = new HashSet<Beacon>();
			for (BeaconSample s : samples) {
				beacons.add(s.beacon);
			}
			if (now - firstSampleTime >= dumpTime && samples.size() >= minNumberOfSamples && beacons.size() >= minNumberOfBeacons) {
				dump = new ArrayList<BeaconSample>(samples);
				samples.clear();
			}
		}
		if (dump != null) {
			sampler.sample(dump);
		}
	}
}
