/*
 * Public final fields set once, with no null checks. Since nothing here can be reassigned, a
 * variant for child blocks has to be a new instance.
 */
package nl.cyrator.logic.pages.blocks;

import nl.cyrator.logic.messagebus.MessageBus;
import nl.cyrator.logic.notifications.local.LocalNotificationProvider;
import nl.cyrator.logic.pages.contexts.BaseContext;

/**
 * What a ContentBlock gets when it creates its view; blocks pass it, or a variant, to child blocks.
 */
public class RuntimeDependencies {

	/**
	 * Runs Runnables for the block; which thread they run on is up to the ThreadHandler
	 * implementation.
	 */
	public final ThreadHandler handler;
	/**
	 * Source of the per-kind view factories a block uses to build its BlockView.
	 */
	public final ViewFactoryFactory factory;
	public final BaseContext context;
	public final MessageBus messageBus;
	public final LocalNotificationProvider localNotificationProvider;
	public final BlockReferenceStore referenceStore;

	public RuntimeDependencies(ThreadHandler handler, ViewFactoryFactory factory, BaseContext context, MessageBus messageBus,
			LocalNotificationProvider localNotificationProvider, BlockReferenceStore referenceStore) {
		this.handler = handler;
		this.factory = factory;
		this.context = context;
		this.messageBus = messageBus;
		this.localNotificationProvider = localNotificationProvider;
		this.referenceStore = referenceStore;
	}

}
