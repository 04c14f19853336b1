/*
 * Services handed to QR scan handling: the guest provider, a page provider and a Crashlytics
 * tracker. QRScanReceiver passes them unchanged to each QRScanApiCall it starts.
 */
package nl.cyrator.logic.pages.blocks.qrscan;

import nl.cyrator.logic.crashlytics.CrashlyticsTracker;
import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.pages.PageProvider;

public class QRScanDependencies {

	public final GuestProvider guestProvider;
	public final PageProvider pageProvider;
	public final CrashlyticsTracker crashlyticsTracker;

	public QRScanDependencies(GuestProvider guestProvider, PageProvider pageProvider, CrashlyticsTracker crashlyticsTracker) {
		this.guestProvider = guestProvider;
		this.pageProvider = pageProvider;
		this.crashlyticsTracker = crashlyticsTracker;
	}

}
