/*
 * Carries the BlockFactoryFactory, the only dependency that link block code receives.
 */
package nl.cyrator.logic.pages.blocks.link;

import nl.cyrator.logic.pages.blocks.BlockFactoryFactory;

public class LinkDependencies {

	public final BlockFactoryFactory blockFactoryFactory;

	public LinkDependencies(BlockFactoryFactory blockFactoryFactory) {
		this.blockFactoryFactory = blockFactoryFactory;
	}

}
