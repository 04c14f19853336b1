/*
 * Starts a fresh load of a feed when asked, unless one is already running. It marks the shared
 * FeedData as busy, shows the loading state, and starts a FeedApiCall whose callback gets the same
 * data, runtime dependencies and view.
 */
package nl.cyrator.logic.pages.blocks.feed.refresh;

import com.google.j2objc.annotations.Weak;

import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.blocks.feed.FeedData;
import nl.cyrator.logic.pages.blocks.feed.FeedDependencies;
import nl.cyrator.logic.pages.blocks.feed.FeedView;
import nl.cyrator.logic.pages.blocks.feed.api.FeedApiCall;

public class FeedRefreshReceiver {
    private final FeedDependencies deps;
    private final FeedData data;
    private final RuntimeDependencies runDeps;
    @Weak private final FeedView view;

    public FeedRefreshReceiver(FeedDependencies deps,
                                FeedData data,
                                RuntimeDependencies runDeps,
                                FeedView view) {
        this.deps = deps;
        this.data = data;
        this.runDeps = runDeps;
        this.view = view;
    }

    public void refresh() {
        // Calls made while isProcessing is set return at once without starting another request.
        if (data.isProcessing) {
            return;
        }

        data.isProcessing = true;
        data.allowAppending = true;

        view.startLoading();

        new FeedApiCall(deps.blockFactoryFactory,
                        data.feedId,
                        data.url,
                        -1,
                        new FeedInternalRefreshCallback(data, runDeps, view),
                        deps.cacheConfiguration.directory(),
                        runDeps.localNotificationProvider,
                        deps.guestProvider.provide().getIdAsInt(),
                        deps.referenceStore).start();
    }
}
