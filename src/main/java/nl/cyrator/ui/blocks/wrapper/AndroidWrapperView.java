/*
 * Android side of the wrapper block: it appends child block views to its content area and switches
 * its own background between the theme's plain and highlight colors. The theming object is kept
 * from applyTheme because the highlight calls come later and read it again.
 */
package nl.cyrator.ui.blocks.wrapper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.pages.blocks.wrapper.WrapperTheming;
import nl.cyrator.logic.pages.blocks.wrapper.WrapperView;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.AndroidBlockView;
import nl.cyrator.ui.logic.theming.AndroidColor;

/**
 * Container for child blocks that can be highlighted. applyTheme must run before highlight() or
 * unhighlight().
 */
public class AndroidWrapperView extends AndroidBlockView implements WrapperView {
    /**
     * Null until applyTheme runs; highlight and unhighlight read both colors from it.
     */
    private WrapperTheming theming;

    public AndroidWrapperView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void applyTheme(WrapperTheming theming) {
        this.theming = theming;
        setBackgroundColor(((AndroidColor) theming.getBackgroundColor()).toAndroidColor());
    }

    @Override
    public void showBlocks(BlockViewCollection blocks) {
        ViewGroup content = (ViewGroup) findViewById(R.id.content);
        // Children must be AndroidBlockView instances; each goes through detached() and is
        // appended in collection order.
        for (BlockView view : blocks)
            content.addView(detached((AndroidBlockView) view));
    }

    @Override
    public void highlight() {
        setBackgroundColor(((AndroidColor) theming.getHighlightColor()).toAndroidColor());
    }

    @Override
    public void unhighlight() {
        // Restores the plain background color from the stored theme.
        setBackgroundColor(((AndroidColor) theming.getBackgroundColor()).toAndroidColor());
    }
}
