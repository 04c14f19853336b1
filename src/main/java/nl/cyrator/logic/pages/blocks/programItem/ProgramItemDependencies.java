/*
 * Services a program item block needs: an image provider, matching the Image icons ProgramItemView
 * takes, and the theming provider that ProgramItemTheming wraps.
 */
package nl.cyrator.logic.pages.blocks.programItem;

import nl.cyrator.logic.images.ImageProvider;
import nl.cyrator.logic.theming.ThemingProvider;

public class ProgramItemDependencies {

	public final ImageProvider imageProvider;
	public final ThemingProvider themingProvider;

	public ProgramItemDependencies(ImageProvider imageProvider, ThemingProvider themingProvider) {
		this.imageProvider = imageProvider;
		this.themingProvider = themingProvider;
	}

}
