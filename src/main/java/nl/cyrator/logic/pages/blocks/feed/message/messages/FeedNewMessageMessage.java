package nl.cyrator.logic.pages.blocks.feed.message.messages;

import nl.cyrator.logic.messagebus.Message;

public class FeedNewMessageMessage implements Message {

    private final int feedId;

    public FeedNewMessageMessage(int feedId) {
        this.feedId = feedId;
    }

    public int getFeedId() {
        return feedId;
    }
}
