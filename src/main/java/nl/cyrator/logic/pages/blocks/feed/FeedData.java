/*
 * Mutable state for one feed view, shared by the refresh and append paths: the loaded items, a
 * busy flag, and whether older items may still be requested.
 */
package nl.cyrator.logic.pages.blocks.feed;

public class FeedData {

    public final int feedId;
    public final String url;
    public final FeedItemCollection items = new FeedItemCollection();
    public boolean isProcessing = false;
    public boolean allowAppending = true;

    public FeedData(int feedId, String url) {
        this.feedId = feedId;
        this.url = url;
    }
}
