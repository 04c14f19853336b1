package nl.cyrator.logic;

/**
 * Told when the application comes to the foreground or leaves it.
 */
public interface ActiveListener {
	void becameActive();

	void becameInActive();
}
