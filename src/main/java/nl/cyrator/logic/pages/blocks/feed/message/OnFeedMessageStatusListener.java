package nl.cyrator.logic.pages.blocks.feed.message;

/**
 * Told how posting a feed message goes; FeedMessageApiCall calls it on its own thread.
 */
public interface OnFeedMessageStatusListener {

    void onPlacementLoading();

    void onPlacementSuccessful();

    void onPlacementError();
}
