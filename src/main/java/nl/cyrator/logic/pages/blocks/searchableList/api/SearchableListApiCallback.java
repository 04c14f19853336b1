/*
 * Receives fetched list items; process runs on the fetching thread and gets an empty collection on
 * failure.
 */
package nl.cyrator.logic.pages.blocks.searchableList.api;

import nl.cyrator.logic.pages.blocks.searchableList.SearchableListItemCollection;

public interface SearchableListApiCallback {

    public void process(final SearchableListItemCollection items);
}
