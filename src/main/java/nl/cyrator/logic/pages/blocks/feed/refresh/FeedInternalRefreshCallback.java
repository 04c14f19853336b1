/*
 * process is called from the FeedApiCall thread. All changes to FeedData and FeedView here happen
 * inside the posted Runnable, on the handler's thread.
 */
package nl.cyrator.logic.pages.blocks.feed.refresh;

import com.google.j2objc.annotations.Weak;

import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.blocks.feed.FeedData;
import nl.cyrator.logic.pages.blocks.feed.FeedItemCollection;
import nl.cyrator.logic.pages.blocks.feed.FeedView;

/**
 * Applies loaded items through the ThreadHandler: builds their views, then appends or replaces
 * them. An empty append turns appending off. It always stops the loader and clears isProcessing.
 */
public class FeedInternalRefreshCallback {
    private final FeedData data;
    private final RuntimeDependencies runDeps;
    @Weak private final FeedView view;

    public FeedInternalRefreshCallback(FeedData data, RuntimeDependencies runDeps, FeedView view) {
        this.data = data;
        this.runDeps = runDeps;
        this.view = view;
    }

    public void process(final FeedItemCollection items, final boolean appended) {
        runDeps.handler.run(new Runnable() {
            @Override
            public void run() {
                // prepare runs first, with the same runtime dependencies, before the items reach
                // data or the view.
                items.prepare(runDeps);
                if (appended) {
                    if (items.size() == 0) {
                        // Example: a page of 20 items leaves allowAppending as it was. A page of 0
                        // sets it to false, after which append returns early.
                        data.allowAppending = false;
                    }
                    data.items.addAll(items);
                    view.appendItems(items);
                } else {
                    // A full load clears the list before adding, so a refresh replaces the items
                    // instead of adding duplicates.
                    data.items.clear();
                    data.items.addAll(items);
                    view.replaceItems(items);
                }
                view.showAppending(data.allowAppending);
                view.stopLoading();
                // Cleared last, so the busy flag covers the whole update, including the view
                // calls.
                data.isProcessing = false;
            }
        });
    }
}
