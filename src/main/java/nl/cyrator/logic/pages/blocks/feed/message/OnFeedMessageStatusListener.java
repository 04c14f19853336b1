/*
 * Callbacks for the three stages of placing a feed message: loading, success and error.
 */
package nl.cyrator.logic.pages.blocks.feed.message;

public interface OnFeedMessageStatusListener {

    void onPlacementLoading();

    void onPlacementSuccessful();

    void onPlacementError();
}
