package nl.cyrator.logic.pages.blocks.floorplan;

import nl.cyrator.logic.images.ImageProvider;
import nl.cyrator.logic.pages.blocks.BlockFactoryFactory;
import nl.cyrator.logic.theming.ThemingProvider;

public class FloorplanDependencies {

	public final BlockFactoryFactory blockFactoryFactory;
	public final ImageProvider imageProvider;
	public final ThemingProvider themingprovider;

	public FloorplanDependencies(BlockFactoryFactory blockFactoryFactory, ImageProvider imageProvider, ThemingProvider themingprovider) {
		this.blockFactoryFactory = blockFactoryFactory;
		this.imageProvider = imageProvider;
		this.themingprovider = themingprovider;
	}
}
