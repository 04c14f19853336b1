package nl.cyrator.logic.pages.blocks.feed;

import nl.cyrator.logic.guests.Guest;
import nl.cyrator.logic.messagebus.MessageBus;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.feed.refresh.FeedAppendReceiver;
import nl.cyrator.logic.pages.blocks.feed.refresh.FeedRefreshReceiver;

/**
 * Shows a feed's items, each as the views its FeedItem made.
 */
public interface FeedView extends BlockView {

    void startLoading();

    void stopLoading();

    /** Shows these items instead of the ones shown. */
    void replaceItems(FeedItemCollection items);

    /** Shows these (older) items below the ones shown. */
    void appendItems(FeedItemCollection items);

    /** Whether the view offers loading older items. */
    void showAppending(boolean allowAppending);

    void listenForRefresh(FeedRefreshReceiver receiver);

    void listenForAppend(FeedAppendReceiver receiver);

    /**
     * Shows the post button; it opens the feed message screen, which posts for this guest to this
     * feed and tells the bus when the message is placed.
     */
    void showPostButton(String text, int feedId, String url, Guest guest, MessageBus messageBus);
}
