/*
 * Keeps the current guest; until save is called it returns a placeholder with id -1.
 */
package nl.cyrator.logic.guests;

public class GuestProvider {
	private Guest guest = new Guest(null, null, null, -1);

	public void save(Guest guest) {
		this.guest = guest;
	}

	public Guest provide() {
		return guest;
	}
}
