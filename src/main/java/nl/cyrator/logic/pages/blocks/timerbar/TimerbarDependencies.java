/*
 * Carries the theming provider that a timerbar needs, fixed at construction and read directly.
 */
package nl.cyrator.logic.pages.blocks.timerbar;

import nl.cyrator.logic.theming.ThemingProvider;

public class TimerbarDependencies {

	public final ThemingProvider themingProvider;

	public TimerbarDependencies(ThemingProvider themingProvider) {
		this.themingProvider = themingProvider;
	}

}
