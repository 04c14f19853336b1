package nl.cyrator.logic.pages.blocks.feed;

/**
 * The state of one feed block: which feed, where to fetch it and the items shown, newest first.
 */
public class FeedData {

    public final int feedId;
    public final String url;
    public final FeedItemCollection items = new FeedItemCollection();
    /** True while a fetch runs; a refresh or append is ignored then. */
    public boolean isProcessing = false;
    /** Cleared when fetching older items gives none. */
    public boolean allowAppending = true;

    public FeedData(int feedId, String url) {
        this.feedId = feedId;
        this.url = url;
    }
}
