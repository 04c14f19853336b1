/*
 * Groups the services a delayed block needs: the guest provider, the content provider that
 * performs the fetch, and the cache configuration whose directory DelayedBlock passes with each
 * request.
 */
package nl.cyrator.logic.pages.blocks.delayed;

import nl.cyrator.logic.cache.CacheConfiguration;
import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.pages.content.ContentProvider;

public class DelayedDependencies {

    public final GuestProvider guestProvider;
    public final ContentProvider contentProvider;
    public final CacheConfiguration cacheConfiguration;

    public DelayedDependencies(GuestProvider guestProvider, ContentProvider contentProvider, CacheConfiguration cacheConfiguration) {
        this.guestProvider = guestProvider;
        this.contentProvider = contentProvider;
        this.cacheConfiguration = cacheConfiguration;
    }

}
