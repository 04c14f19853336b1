package nl.cyrator.logic.pages.blocks.feed.message.messages;

import nl.cyrator.logic.messagebus.Message;

/**
 * Sent on the MessageBus when a message was placed on a feed.
 */
public class FeedNewMessageMessage implements Message {

    private final int feedId;

    public FeedNewMessageMessage(int feedId) {
        this.feedId = feedId;
    }

    public int getFeedId() {
        return feedId;
    }
}
