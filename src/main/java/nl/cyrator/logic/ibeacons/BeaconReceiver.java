package nl.cyrator.logic.ibeacons;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import nl.cyrator.logic.guests.GuestProvider;

/**
 * Takes the beacons the device sees. While active, each sighting becomes a sample that is checked
 * against the triggers and gathered; every dumpTime ms the gathered samples go to the sampler,
 * once they hold at least minNumberOfSamples samples of at least minNumberOfBeacons beacons.
 * Samples older than clearTime ms are dropped.
 */
public class BeaconReceiver {
	public volatile boolean active = false;
	public int minNumberOfBeacons;
	public int minNumberOfSamples;
	public int clearTime = 60000;
	public int dumpTime = 10000;
	/**
	 * Compares triggers with equals, so a trigger the server sends again is kept once.
	 */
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

	/**
	 * One sighting: the beacon, its signal strength and its distance class (1 immediate, 2 near,
	 * 3 far).
	 */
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
