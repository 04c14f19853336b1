/*
 * Bundles the five services that a searchable list block and its items draw on, so one object can
 * be handed down instead of five arguments. Every field is public and final, set once here and
 * read directly by callers.
 */
package nl.cyrator.logic.pages.blocks.searchableList;

import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.notifications.local.LocalNotificationProvider;
import nl.cyrator.logic.pages.blocks.BlockFactoryFactory;
import nl.cyrator.logic.pages.blocks.BlockReferenceStore;
import nl.cyrator.logic.theming.ThemingProvider;

/**
 * Services for searchable list blocks. Items pass the notification provider and reference store
 * on to their own blocks.
 */
public class SearchableListDependencies {

	public final BlockFactoryFactory blockFactoryFactory;
	public final ThemingProvider themingProvider;
	public final GuestProvider guestProvider;
	public final LocalNotificationProvider localNotificationProvider;
	public final BlockReferenceStore referenceStore;

	/**
	 * Stores each argument as given with no null check, so a missing service only surfaces when
	 * some caller reads that field.
	 */
	public SearchableListDependencies(BlockFactoryFactory blockFactoryFactory, ThemingProvider themingProvider, GuestProvider guestProvider,
			LocalNotificationProvider localNotificationProvider, BlockReferenceStore referenceStore) {
		this.blockFactoryFactory = blockFactoryFactory;
		this.themingProvider = themingProvider;
		this.guestProvider = guestProvider;
		this.localNotificationProvider = localNotificationProvider;
		this.referenceStore = referenceStore;
	}
}
