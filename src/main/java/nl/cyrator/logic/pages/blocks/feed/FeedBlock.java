/*
 * createContent wires a new FeedView to one FeedData instance, shared by its refresh receiver, its
 * append receiver and the callbacks they create. All of them therefore see the same items and the
 * same isProcessing and allowAppending flags. Only feedId, url, postButtonText and allowPosting
 * are serialized, because deps is transient.
 */
package nl.cyrator.logic.pages.blocks.feed;

import nl.cyrator.logic.messagebus.Message;
import nl.cyrator.logic.messagebus.MessageBus;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.blocks.feed.message.messages.FeedNewMessageMessage;
import nl.cyrator.logic.pages.blocks.feed.refresh.FeedAppendReceiver;
import nl.cyrator.logic.pages.blocks.feed.refresh.FeedRefreshReceiver;

/**
 * Feed of items loaded from url/feedId. It loads when created and reloads, through the
 * ThreadHandler, whenever a FeedNewMessageMessage with the same feed id arrives on the message bus.
 */
public class FeedBlock implements ContentBlock {

    private static final long serialVersionUID = -4133218003370947215L;

    private final transient FeedDependencies deps;
    /**
     * Also used to filter FeedNewMessageMessage on the bus, compared with ==.
     */
    private final int feedId;
    private final String url;
    private final String postButtonText;
    private final boolean allowPosting;

    public FeedBlock(FeedDependencies deps, int feedId, String url, String postButtonText, boolean allowPosting) {
        this.deps = deps;
        this.feedId = feedId;
        this.url = url;
        this.postButtonText = postButtonText;
        this.allowPosting = allowPosting;
    }

    @Override
    public BlockView createContent(final RuntimeDependencies runtime) {
        FeedView view = (FeedView) runtime.factory.createFeedFactory().createView();
        // Each view gets a fresh FeedData, so two views of the same block keep separate item lists
        // and flags.
        FeedData data = new FeedData(feedId, url);

        // Kept in a final local because the bus receiver below calls refresh on this same
        // instance.
        final FeedRefreshReceiver refreshReceiver = new FeedRefreshReceiver(deps, data, runtime, view);
        view.listenForRefresh(refreshReceiver);
        view.listenForAppend(new FeedAppendReceiver(deps, data, runtime, view));
        if (allowPosting) {
            // The current guest is looked up once here, when the view is built, and handed to the
            // post button.
            view.showPostButton(postButtonText, feedId, url, deps.guestProvider.provide(), runtime.messageBus);
        }
        // Each createContent call registers its own receiver, bound to the refresh receiver of the
        // view built in that call.
        runtime.messageBus.addReceiver(new MessageBus.Receiver() {
            @Override
            public void receive(Message message) {
                if (message instanceof FeedNewMessageMessage && ((FeedNewMessageMessage) message).getFeedId() == feedId) {
                    runtime.handler.run(new Runnable() {
                        @Override
                        public void run() {
                            refreshReceiver.refresh();
                        }
                    });
                }
            }
        });

        // The first load starts only after the listeners and the bus receiver are in place. Until
        // it finishes, items is empty, so FeedAppendReceiver.append returns early.
        refreshReceiver.refresh();
        return view;
    }

    @Override
    public String getAlias() {
        return null;
    }

    @Override
    public String getType() {
        return "feed";
    }
}
