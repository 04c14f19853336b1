/*
 * Android side of the timed block: createBlocks fills the timedContent container, and the logic
 * layer then flips that one container's visibility with showBlocks and hideBlocks instead of
 * adding or removing the children.
 */
package nl.cyrator.ui.blocks.timed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.pages.blocks.timed.TimedView;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.AndroidBlockView;

/**
 * Holds the timed block's child views; showBlocks and hideBlocks toggle their visibility.
 */
public class AndroidTimedView extends AndroidBlockView implements TimedView
{
    public AndroidTimedView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public void createBlocks(BlockViewCollection blocks)
    {
        // Each call appends; calling it twice adds the blocks again rather than replacing them.
        ViewGroup content = (ViewGroup) findViewById(R.id.timedContent);
        for (BlockView block : blocks)
            content.addView(detached((View) block));
    }

    @Override
    public void showBlocks()
    {
        findViewById(R.id.timedContent).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBlocks()
    {
        // GONE, not INVISIBLE, so hidden blocks take no space in the layout.
        findViewById(R.id.timedContent).setVisibility(View.GONE);
    }
}
