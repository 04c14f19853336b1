/*
 * Hands one Guest to the view to display.
 */
package nl.cyrator.logic.screens.main.commands;

import nl.cyrator.logic.guests.Guest;

public interface InitializeProfileCommand {

	void showGuest(Guest guest);
}
