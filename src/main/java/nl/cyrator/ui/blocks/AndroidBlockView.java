package nl.cyrator.ui.blocks;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import nl.cyrator.logic.pages.blocks.BlockView;

public class AndroidBlockView extends LinearLayout implements BlockView {

    public AndroidBlockView(Context context) {
        super(context);
    }

    public AndroidBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AndroidBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
