/*
 * Applies settings returned by the beacon API to the live receiver, sampler, collector and sender
 * by writing their public fields directly.
 */
package nl.cyrator.logic.ibeacons.api;

import java.util.Set;

import nl.cyrator.logic.ibeacons.BeaconCollector;
import nl.cyrator.logic.ibeacons.BeaconReceiver;
import nl.cyrator.logic.ibeacons.BeaconSampler;
import nl.cyrator.logic.ibeacons.BeaconSender;
import nl.cyrator.logic.ibeacons.BeaconTrigger;

public class BeaconApiCallback {
	private final BeaconReceiver receiver;
	private final BeaconSampler sampler;
	private final BeaconCollector collector;
	private final BeaconSender sender;

	public BeaconApiCallback(BeaconReceiver receiver, BeaconSampler sampler, BeaconCollector collector, BeaconSender sender) {
		this.receiver = receiver;
		this.sampler = sampler;
		this.collector = collector;
		this.sender = sender;
	}

	public void reconfigure(boolean isActive, int minNumberOfBeaconsInProximity, int numberOfSamples,
			int clearTime, int dumpTime, int minSamplesBeforeSend, int sendTime, int retryTime,
			int maxRetries, Set<BeaconTrigger> triggers) {
		this.receiver.active = isActive;
		this.receiver.minNumberOfBeacons = minNumberOfBeaconsInProximity;
		this.receiver.minNumberOfSamples = numberOfSamples;
		this.receiver.clearTime = clearTime;
		this.receiver.dumpTime = dumpTime;
		this.sampler.minNumberOfSamples = minSamplesBeforeSend;
		// Changes the value read by later code, but timers already scheduled with the old sendTime
		// keep their period.
		this.collector.sendTime = sendTime;
		this.sender.retryTime = retryTime;
		this.sender.maxRetries = maxRetries;

		// Triggers are added to the existing collection and none are removed, so those from
		// earlier reconfigurations stay in place.
		this.receiver.triggers.addAll(triggers);
	}
}
