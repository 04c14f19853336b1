/*
 * The append receiver calls startLoading. FeedInternalRefreshCallback then calls replaceItems or
 * appendItems, showAppending and stopLoading through the handler. FeedBlock registers both
 * receivers and the optional post button once, when the view is created.
 */
package nl.cyrator.logic.pages.blocks.feed;

import nl.cyrator.logic.guests.Guest;
import nl.cyrator.logic.messagebus.MessageBus;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.feed.refresh.FeedAppendReceiver;
import nl.cyrator.logic.pages.blocks.feed.refresh.FeedRefreshReceiver;

/**
 * Feed block view: shows the items, the loader and the post button, and reports refresh and
 * append requests to receivers.
 */
public interface FeedView extends BlockView {

    void startLoading();

    void stopLoading();

    void replaceItems(FeedItemCollection items);

    void appendItems(FeedItemCollection items);

    /**
     * Receives data.allowAppending after every load; it becomes false once an append returns no
     * items.
     */
    void showAppending(boolean allowAppending);

    void listenForRefresh(FeedRefreshReceiver receiver);

    void listenForAppend(FeedAppendReceiver receiver);

    void showPostButton(String text, int feedId, String url, Guest guest, MessageBus messageBus);
}
