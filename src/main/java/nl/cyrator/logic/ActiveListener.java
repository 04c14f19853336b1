package nl.cyrator.logic;

public interface ActiveListener {
	void becameActive();

	void becameInActive();
}
