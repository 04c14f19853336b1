/*
 * Wraps one feed entry's id and parsed blocks and builds their views lazily. It assembles a
 * RuntimeDependencies from the caller's handler, factory, context and message bus, plus its own
 * notification provider and reference store.
 */
package nl.cyrator.logic.pages.blocks.feed;

import java.io.Serializable;

import nl.cyrator.logic.messagebus.MessageBus;
import nl.cyrator.logic.notifications.local.LocalNotificationProvider;
import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockReferenceStore;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.blocks.ThreadHandler;
import nl.cyrator.logic.pages.blocks.ViewFactoryFactory;
import nl.cyrator.logic.pages.contexts.BaseContext;

/**
 * One feed entry. The first createContent call builds its views and later calls reuse them;
 * getViews returns null until then.
 */
public class FeedItem implements Serializable {

    private static final long serialVersionUID = 3312874541093722611L;

    private final int id;
    private final BlockCollection blocks;
    /**
     * The three transient fields come back null after deserialization; only id and blocks are
     * written.
     */
    private final transient LocalNotificationProvider localNotificationProvider;
    private final transient BlockReferenceStore referenceStore;
    private transient BlockViewCollection views;

    public FeedItem(int id, BlockCollection blocks, LocalNotificationProvider localNotificationProvider, BlockReferenceStore referenceStore) {
        this.id = id;
        this.blocks = blocks;
        this.localNotificationProvider = localNotificationProvider;
        this.referenceStore = referenceStore;
    }

    public int getId() {
        return id;
    }

    public BlockViewCollection createContent(ThreadHandler handler, ViewFactoryFactory factory, BaseContext context, MessageBus messageBus) {
        // Views are built only on the first call. Later calls ignore their arguments and return
        // the same collection, so passing a different factory or context has no effect.
        if (views == null) {
            views = blocks.createContent(new RuntimeDependencies(handler, factory, context, messageBus, localNotificationProvider, referenceStore));
        }
        return views;
    }

    /**
     * Never builds views; it only reports the cached collection.
     */
    public BlockViewCollection getViews() {
        return views;
    }
}
