/*
 * Returns a referenced view at once and fills it later. createContent asks the content provider
 * for data.url with parameters built from the current guest, and the callback posts all view work
 * through the runtime handler. Deps and data are transient, so a serialized block carries neither.
 */
package nl.cyrator.logic.pages.blocks.delayed;

import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.blocks.referenced.ReferencedView;
import nl.cyrator.logic.pages.content.ContentCallback;

/**
 * Shows a loader and fetches its blocks from data.url on another thread. The loader is then
 * replaced by the blocks through the ThreadHandler; if the fetch fails, it is just removed.
 */
public class DelayedBlock implements ContentBlock {

    private static final long serialVersionUID = -2380163440925880497L;

    private final transient DelayedDependencies deps;
    private final transient DelayedData data;

    public DelayedBlock(DelayedDependencies deps, DelayedData data) {
        this.deps = deps;
        this.data = data;
    }

    @Override
    public BlockView createContent(final RuntimeDependencies dependencies) {
        BlockView view = dependencies.factory.createReferencedFactory().createView();
        // The same object is kept as a ReferencedView so the callback can disable its loader and
        // add children. The factory must return a ReferencedView, or the cast fails.
        final ReferencedView referencedView = (ReferencedView) view;
        // data.parameters() runs now, on the thread calling createContent, so the guest lookup
        // happens before the request is handed to the provider.
        deps.contentProvider.provide(data.url, data.parameters(), deps.cacheConfiguration.directory(), new ContentCallback() {
            @Override
            public void process(final BlockCollection blocks) {
                // Changes to the view are posted through the handler rather than made directly,
                // because the callback may arrive on the fetching thread.
                dependencies.handler.run(new Runnable() {
                    @Override
                    public void run() {
                        // The loader is disabled before the children are added. An empty
                        // collection leaves the view with neither loader nor content.
                        referencedView.disableLoader();
                        // Child views reuse the runtime dependencies the delayed block itself was
                        // created with.
                        for (BlockView blockView : blocks.createContent(dependencies))
                            referencedView.show(blockView);
                    }
                });
            }
        });
        return view;
    }

    @Override
    public String getAlias() {
        return null;
    }

    @Override
    public String getType() {
        return "delayed";
    }

}
