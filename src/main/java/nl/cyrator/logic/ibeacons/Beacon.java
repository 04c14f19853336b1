package nl.cyrator.logic.ibeacons;

/**
 * Identifies an iBeacon by its major and minor number.
 */
public class Beacon {
	public int major;
	public int minor;

	public Beacon(int major, int minor) {
		this.major = major;
		this.minor = minor;
	}

	@Override
	public boolean equals(Object object) {
		return object instanceof Beacon && ((Beacon) object).major == major && ((Beacon) object).minor == minor;
	}

	@Override
	public int hashCode() {
		return major * 65536 + minor;
	}
}
