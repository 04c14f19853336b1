/*
 * Carries the guest and theming providers that survey blocks and the answer API call read; both
 * are public and fixed at construction.
 */
package nl.cyrator.logic.pages.blocks.survey;

import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.theming.ThemingProvider;

public class SurveyDependencies {

	public final GuestProvider guestProvider;
	public final ThemingProvider themingProvider;

	public SurveyDependencies(GuestProvider guestProvider, ThemingProvider themingProvider) {
		this.guestProvider = guestProvider;
		this.themingProvider = themingProvider;
	}

}
