/*
 * Holds the theming provider, the only service a list title block receives.
 */
package nl.cyrator.logic.pages.blocks.listTitle;

import nl.cyrator.logic.theming.ThemingProvider;

public class ListTitleDependencies {

	public final ThemingProvider themingProvider;

	public ListTitleDependencies(ThemingProvider themingProvider) {
		this.themingProvider = themingProvider;
	}

}
