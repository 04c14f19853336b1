/*
 * Fires a local notification when a beacon sample matches a configured beacon (major and minor)
 * and distance. With notifyOnlyOnce, a registry flag keyed on the notification's item id records
 * that it was sent, so it fires only once. Otherwise it fires on every matching sample.
 */
package nl.cyrator.logic.ibeacons;

import nl.cyrator.logic.notifications.local.LocalNotification;

public class BeaconTrigger {
	private final int major;
	private final int minor;
	private final int distance;

	private final LocalNotification localNotification;
	private final BeaconDependencies deps;
	private final boolean notifyOnlyOnce;

	public BeaconTrigger(int major, int minor, int distance,
			LocalNotification localNotification, BeaconDependencies deps, boolean notifyOnlyOnce) {
		this.major = major;
		this.minor = minor;
		this.distance = distance;

		this.localNotification = localNotification;
		this.deps = deps;
		this.notifyOnlyOnce = notifyOnlyOnce;
	}

	public void triggerIfMatches(BeaconSample sample) {
		boolean matchesBeacon = (sample.beacon.major == this.major) && (sample.beacon.minor == this.minor);
		boolean matchesDistance = sample.distance == this.distance;

		// Triggers with the same notification item id share this key, so a one-shot trigger stays
		// silent once any of them has set the flag.
		String registryKey = "beaconTrigger_" + this.localNotification.getItemId() + "_sent";

		boolean hasNeverBeenSent = this.notifyOnlyOnce && !this.deps.registry.getBoolean(registryKey, false);
		boolean needsResending = !this.notifyOnlyOnce;

		if (matchesDistance && matchesBeacon && (hasNeverBeenSent || needsResending)) {
			// The flag is also set for repeating triggers, but it is read only when notifyOnlyOnce
			// is true.
			this.deps.registry.setBoolean(registryKey, true);
			this.deps.localNotificationFactory.notifyNow(this.localNotification);
		}
	}

	/**
	 * Two triggers are equal when they use the same notification item id, beacon, distance and
	 * mode.
	 */
	@Override
	public boolean equals(Object object) {
		if (!(object instanceof BeaconTrigger)) {
			return false;
		}

		BeaconTrigger trigger = (BeaconTrigger) object;
		return this.localNotification.getItemId() == trigger.localNotification.getItemId()
				&& this.major == trigger.major
				&& this.minor == trigger.minor
				&& this.distance == trigger.distance
				&& this.notifyOnlyOnce == trigger.notifyOnlyOnce;
	}
}
