/*
 * Shares FeedData with the refresh path. append sets isProcessing, shows the loader and starts a
 * FeedApiCall thread; its FeedInternalRefreshCallback later clears the flag and stops the loader.
 */
package nl.cyrator.logic.pages.blocks.feed.refresh;

import com.google.j2objc.annotations.Weak;

import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.blocks.feed.FeedData;
import nl.cyrator.logic.pages.blocks.feed.FeedDependencies;
import nl.cyrator.logic.pages.blocks.feed.FeedView;
import nl.cyrator.logic.pages.blocks.feed.api.FeedApiCall;

/**
 * Loads the items before the last one in the list and appends them. Ignored while a load runs,
 * while the feed is empty, or after an append returned nothing, until the next refresh.
 */
public class FeedAppendReceiver {
    private final FeedDependencies deps;
    private final FeedData data;
    private final RuntimeDependencies runDeps;
    @Weak private final FeedView view;

    public FeedAppendReceiver(FeedDependencies deps, FeedData data, RuntimeDependencies runDeps, FeedView view) {
        this.deps = deps;
        this.data = data;
        this.runDeps = runDeps;
        this.view = view;
    }

    public void append() {
        // An empty list has no id to load before, so the first full refresh must finish before
        // appending can start.
        if (data.isProcessing || !data.allowAppending || data.items.size() == 0) {
            return;
        }
        // Set before the thread starts, so a second append during the load returns early.
        data.isProcessing = true;

        view.startLoading();

        // The id from getFirstId becomes beforeId. A value of 0 or more makes FeedApiCall send
        // before and report appended=true, while a negative one would turn the call into a full
        // reload. The guest id is read on this thread.
        new FeedApiCall(deps.blockFactoryFactory,
                        data.feedId,
                        data.url,
                        data.items.getFirstId(),
                        new FeedInternalRefreshCallback(data, runDeps, view),
                        deps.cacheConfiguration.directory(),
                        runDeps.localNotificationProvider,
                        deps.guestProvider.provide().getIdAsInt(),
                        deps.referenceStore).start();
    }
}
