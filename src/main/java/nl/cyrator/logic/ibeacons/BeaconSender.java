/*
 * Posts batches of beacon measurements to the API and, once registerConfiguration has run,
 * periodically requests a reconfiguration. Both kinds of call get a BeaconApiCallback wired to the
 * registered receiver, sampler, collector and this sender, so server replies can update their
 * settings. send does nothing until registerConfiguration has set the receiver.
 */
package nl.cyrator.logic.ibeacons;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import nl.cyrator.logic.ibeacons.api.BeaconApiCall;
import nl.cyrator.logic.ibeacons.api.BeaconApiCallback;
import nl.cyrator.logic.ibeacons.api.BeaconApiReconfigureCall;
import nl.cyrator.logic.settings.Settings;

public class BeaconSender {
	private final BeaconDependencies deps;

	private final String device;

	/**
	 * Public so BeaconApiCallback can overwrite them; each later send passes the current values to
	 * its new call.
	 */
	public int retryTime;
	public int maxRetries;

	private BeaconReceiver receiver;
	private BeaconSampler sampler;
	private BeaconCollector collector;

	public BeaconSender(BeaconDependencies deps, String device) {
		this.retryTime = Integer.parseInt(Settings.get("BeaconSender.retryTime"));
		this.maxRetries = Integer.parseInt(Settings.get("BeaconSender.maxRetries"));

		this.deps = deps;
		this.device = device;
	}

	public void send(List<BeaconMeasurement> measurements) {
		if (this.receiver != null) {
			BeaconApiCallback callback = new BeaconApiCallback(this.receiver, this.sampler, this.collector, this);
			new BeaconApiCall(this.deps, this.device, measurements, callback, this.retryTime, this.maxRetries).start();
		}
	}

	public void registerConfiguration(final BeaconReceiver receiver, final BeaconSampler sampler, final BeaconCollector collector) {
		this.receiver = receiver;
		this.sampler = sampler;
		this.collector = collector;

		// Each registration starts its own timer thread.
		new Timer("Timer: beacon sender").scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				BeaconApiCallback callback = new BeaconApiCallback(receiver, sampler, collector, BeaconSender.this);
				new BeaconApiReconfigureCall(BeaconSender.this.deps, callback).start();
			}
		}, 0, this.collector.sendTime);
	}
}
