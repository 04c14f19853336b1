/*
 * Placeholder block whose content arrives later: the logic passes in the loaded block's view and
 * then turns off the loading indicator. Each show call adds another child instead of replacing the
 * previous one.
 */
package nl.cyrator.ui.blocks.referenced;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.referenced.ReferencedView;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.AndroidBlockView;

/**
 * Adds the referenced block's view to its content; disableLoader hides the loading indicator.
 */
public class AndroidReferencedView extends AndroidBlockView implements ReferencedView {

    public AndroidReferencedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The view goes through the base class's detached() before addView.
     */
    @Override
    public void show(BlockView view) {
        ((ViewGroup) findViewById(R.id.content)).addView(detached((AndroidBlockView) view));
    }

    @Override
    public void disableLoader() {
        // GONE frees the loader's space, so the content takes its place.
        findViewById(R.id.loader).setVisibility(View.GONE);
    }
}
