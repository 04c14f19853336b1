package nl.cyrator.logic.ibeacons;

import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.notifications.local.LocalNotificationFactory;
import nl.cyrator.logic.notifications.local.LocalNotificationProvider;
import nl.cyrator.logic.registry.Registry;

public class BeaconDependencies {
	public final LocalNotificationFactory localNotificationFactory;
	public final GuestProvider guestProvider;
	public final Registry registry;

	public BeaconDependencies(LocalNotificationFactory localNotificationFactory, LocalNotificationProvider localNotificationProvider,
			GuestProvider guestProvider, Registry registry) {
		this.localNotificationFactory = localNotificationFactory;
		this.guestProvider = guestProvider;
		this.registry = registry;
	}
}
