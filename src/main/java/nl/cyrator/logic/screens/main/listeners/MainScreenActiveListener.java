/*
 * Reports whether the main screen is active: initialState gives the starting value, then
 * becameActive and becameInActive report each change.
 */
package nl.cyrator.logic.screens.main.listeners;

public interface MainScreenActiveListener {

	void initialState(boolean active);

	void becameActive();

	void becameInActive();
}
