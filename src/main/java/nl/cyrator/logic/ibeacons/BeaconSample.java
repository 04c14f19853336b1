package nl.cyrator.logic.ibeacons;

public class BeaconSample implements Comparable<BeaconSample> {
	public Beacon beacon;
	public int rssi;
	public int distance;

	public int guestId;

	public BeaconSample(Beacon beacon, int rssi, int guestId, int distance) {
		this.beacon = beacon;
		this.rssi = rssi;
		this.distance = distance;
		this.guestId = guestId;
	}

	/**
	 * Samples of the same beacon at the same distance for the same guest are equal, whatever their
	 * rssi, so BeaconSampler can average them.
	 */
	@Override
	public boolean equals(Object object) {
		if (!(object instanceof BeaconSample)) {
			return false;
		}
		BeaconSample other = (BeaconSample) object;
		return beacon.equals(other.beacon) && distance == other.distance && guestId == other.guestId;
	}

	@Override
	public int hashCode() {
		return (beacon.hashCode() * 31 + distance) * 31 + guestId;
	}

	/**
	 * Closer samples sort first. At equal distance, the stronger (higher) rssi sorts first.
	 */
	@Override
	public int compareTo(BeaconSample beaconSample) {
		if (this.distance == beaconSample.distance) {
			int diff = this.rssi - beaconSample.rssi;

			if (diff == 0) {
				return 0;
			}

			if (diff < 0) {
				return 1;
			}

			return -1;
		}

		if (this.distance < beaconSample.distance) {
			return -1;
		}

		return 1;
	}
}
