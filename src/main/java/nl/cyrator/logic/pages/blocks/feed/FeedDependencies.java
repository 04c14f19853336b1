/*
 * Holds the block factory used to parse item blocks, the cache configuration whose directory
 * FeedApiCall receives, and the guest provider that supplies guestId.
 */
package nl.cyrator.logic.pages.blocks.feed;

import nl.cyrator.logic.cache.CacheConfiguration;
import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.pages.blocks.BlockFactoryFactory;
import nl.cyrator.logic.pages.blocks.BlockReferenceStore;

/**
 * Services shared by a feed block and its refresh and append receivers.
 */
public class FeedDependencies {

    public final BlockFactoryFactory blockFactoryFactory;
    public final CacheConfiguration cacheConfiguration;
    public final GuestProvider guestProvider;
    /**
     * Handed to every FeedItem, so all item blocks are built against the same store.
     */
    public final BlockReferenceStore referenceStore;

    public FeedDependencies(BlockFactoryFactory blockFactoryFactory, CacheConfiguration cacheConfiguration, GuestProvider guestProvider, BlockReferenceStore referenceStore) {
        this.blockFactoryFactory = blockFactoryFactory;
        this.cacheConfiguration = cacheConfiguration;
        this.guestProvider = guestProvider;
        this.referenceStore = referenceStore;
    }
}
