/*
 * Immutable bus message carrying only a feed id; FeedBlock compares that id with its own using ==.
 */
package nl.cyrator.logic.pages.blocks.feed.message.messages;

import nl.cyrator.logic.messagebus.Message;

/**
 * Sent on the message bus after a post to a feed succeeds. Feed blocks with that feed id reload.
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
