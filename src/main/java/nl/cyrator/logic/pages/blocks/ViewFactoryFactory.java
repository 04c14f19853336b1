/*
 * Blocks reach this through RuntimeDependencies.factory; every method returns a ViewFactory for
 * one kind of block view.
 */
package nl.cyrator.logic.pages.blocks;

import nl.cyrator.logic.messagebus.MessageBus;
import nl.cyrator.logic.pages.contexts.BaseContext;

/**
 * One view factory per block type; blocks cast the created view to their own view interface.
 */
public interface ViewFactoryFactory {

	/**
	 * createView takes no arguments, so whatever a view needs must be fixed when the factory is
	 * created.
	 */
	interface ViewFactory {
		BlockView createView();
	}

	ViewFactory createListTitleFactory();

	ViewFactory createWrapperFactory();

	ViewFactory createImageFactory();

	ViewFactory createLinkFactory();

	ViewFactory createHTML5Factory();

	ViewFactory createBigImageItemFactory();

	ViewFactory createButtonBarFactory();

	ViewFactory createReferencedFactory();

	ViewFactory createFloorplanFactory();

	/**
	 * The only method taking arguments: the BaseContext and MessageBus are bound into the factory
	 * when it is created, unlike every other kind.
	 */
	ViewFactory createSearchableListFactory(BaseContext context, MessageBus messageBus);

	ViewFactory createSearchableListFilterFactory();

	ViewFactory createProgramItemFactory();

	ViewFactory createShoutHeaderFactory();

	ViewFactory createTimedFactory();

	ViewFactory createTimerbarFactory();

	ViewFactory createToggleFactory();

	ViewFactory createLikeButtonFactory();

	ViewFactory createSurveyOptionAnswerFactory();

	ViewFactory createQRScanFactory();

	ViewFactory createFeedFactory();

	ViewFactory createRatingSummaryFactory();

}
