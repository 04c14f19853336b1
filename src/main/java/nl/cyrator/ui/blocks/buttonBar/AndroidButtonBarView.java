/*
 * Button bar block: applyTheme colours the bar's background, and showBlocks places each child
 * block's view into the content container as an equal share of the row.
 */
package nl.cyrator.ui.blocks.buttonBar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.pages.blocks.buttonBar.ButtonBarTheming;
import nl.cyrator.logic.pages.blocks.buttonBar.ButtonBarView;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.logic.theming.AndroidColor;

/**
 * Lays out its blocks in one row with equal widths.
 */
public class AndroidButtonBarView extends AndroidBlockView implements ButtonBarView {

    public AndroidButtonBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void applyTheme(ButtonBarTheming theming) {
        setBackgroundColor(((AndroidColor) theming.getBackgroundColor()).toAndroidColor());
    }

    @Override
    public void showBlocks(BlockViewCollection blocks) {
        ViewGroup content = (ViewGroup) findViewById(R.id.content);
        // Each child view goes through the base class's detached() before addView. Width 0 with
        // weight 1 makes the LinearLayout split the free width evenly, so three blocks get a third
        // each. A second call adds to the children already there instead of replacing them.
        for (BlockView view : blocks)
            content.addView(detached((AndroidBlockView) view), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }
}
