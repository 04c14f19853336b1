/*
 * Services a toggle needs: the guest provider for its API call and the theming provider for its
 * colors and font.
 */
package nl.cyrator.logic.pages.blocks.toggle;

import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.theming.ThemingProvider;

public class ToggleDependencies {

	public final GuestProvider guestProvider;
	public final ThemingProvider themingProvider;

	public ToggleDependencies(GuestProvider guestProvider, ThemingProvider themingProvider) {
		this.guestProvider = guestProvider;
		this.themingProvider = themingProvider;
	}

}
