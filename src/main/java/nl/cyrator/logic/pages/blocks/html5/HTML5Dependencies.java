/*
 * Guest and theming providers for an HTML5 block; HTML5Block passes themingProvider into
 * HTML5Theming when it builds the view.
 */
package nl.cyrator.logic.pages.blocks.html5;

import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.theming.ThemingProvider;

public class HTML5Dependencies {

	public final GuestProvider guestProvider;
	public final ThemingProvider themingProvider;

	public HTML5Dependencies(GuestProvider guestProvider, ThemingProvider themingProvider) {
		this.guestProvider = guestProvider;
		this.themingProvider = themingProvider;
	}

}
