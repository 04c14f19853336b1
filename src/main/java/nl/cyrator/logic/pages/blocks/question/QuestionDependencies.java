/*
 * Services a question block receives: the BlockFactoryFactory and the theming provider.
 */
package nl.cyrator.logic.pages.blocks.question;

import nl.cyrator.logic.pages.blocks.BlockFactoryFactory;
import nl.cyrator.logic.theming.ThemingProvider;

public class QuestionDependencies {

	public final BlockFactoryFactory blockFactoryFactory;
	public final ThemingProvider themingProvider;

	public QuestionDependencies(BlockFactoryFactory blockFactoryFactory, ThemingProvider themingProvider) {
		this.blockFactoryFactory = blockFactoryFactory;
		this.themingProvider = themingProvider;
	}

}
