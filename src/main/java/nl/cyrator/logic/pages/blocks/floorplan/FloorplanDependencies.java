/*
 * Services a floor plan block is built with: the block factory source, the image provider and the
 * theming provider. All three are public and set once.
 */
package nl.cyrator.logic.pages.blocks.floorplan;

import nl.cyrator.logic.images.ImageProvider;
import nl.cyrator.logic.pages.blocks.BlockFactoryFactory;
import nl.cyrator.logic.theming.ThemingProvider;

public class FloorplanDependencies {

	public final BlockFactoryFactory blockFactoryFactory;
	public final ImageProvider imageProvider;
	public final ThemingProvider themingProvider;

	public FloorplanDependencies(BlockFactoryFactory blockFactoryFactory, ImageProvider imageProvider, ThemingProvider themingProvider) {
		this.blockFactoryFactory = blockFactoryFactory;
		this.imageProvider = imageProvider;
		this.themingProvider = themingProvider;
	}
}
