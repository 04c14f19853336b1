package nl.cyrator.logic.screens.main.listeners;

/**
 * Told when the main screen comes to the front or leaves it.
 */
public interface MainScreenActiveListener {

	void initialState(boolean active);

	void becameActive();

	void becameInActive();
}
