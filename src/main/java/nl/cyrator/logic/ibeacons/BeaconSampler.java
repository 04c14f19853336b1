/*
 * Reduces a batch of raw beacon samples to one averaged measurement and passes it to the
 * collector. Samples are grouped by BeaconSample equality (same beacon, distance and guest id),
 * with rssi summed and counted per group.
 */
package nl.cyrator.logic.ibeacons;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BeaconSampler {
	private final BeaconCollector collector;

	public int minNumberOfSamples = 4;

	public BeaconSampler(BeaconCollector collector) {
		this.collector = collector;
	}

	public void sample(List<BeaconSample> samples) {
		Map<BeaconSample, Pair<Integer, Integer>> averages = new HashMap<BeaconSample, Pair<Integer, Integer>>();
		for (BeaconSample sample : samples) {
			// The map key is the first sample seen for a group; its own rssi is not used again.
			Pair<Integer, Integer> avg = averages.get(sample);

			if (avg != null) {
				Integer sum = avg.first + sample.rssi;
				Integer count = avg.second + 1;

				averages.put(sample, new Pair<Integer, Integer>(sum, count));
			} else {
				averages.put(sample, new Pair<Integer, Integer>(sample.rssi, 1));
			}
		}

		List<BeaconSample> averageSamples = new ArrayList<BeaconSample>();
		for (BeaconSample sample : averages.keySet()) {
			Pair<Integer, Integer> avg = averages.get(sample);
			// Groups with fewer than minNumberOfSamples readings are dropped. The average uses
			// integer division, e.g. rssi -60, -62, -61, -63 gives -246 / 4 = -61, truncated
			// toward zero from -61.5.
			if (avg.second >= this.minNumberOfSamples) {
				averageSamples.add(new BeaconSample(sample.beacon, avg.first / avg.second, sample.guestId, sample.distance));
			}
		}

		// A measurement is added even when every group was dropped, holding an empty list.
		this.collector.addMeasurement(new BeaconMeasurement(averageSamples));
	}
}
