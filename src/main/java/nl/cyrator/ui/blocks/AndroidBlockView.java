/*
 * Shared LinearLayout base for page block views, with helpers for moving child views, styling text
 * and showing a simple alert.
 */
package nl.cyrator.ui.blocks;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.ui.logic.theming.AndroidColor;
import nl.cyrator.ui.logic.theming.AndroidFont;

/**
 * Base of the block views. detached() takes a view out of its old parent so it can be added to a
 * new one.
 */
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

    /**
     * Returns the same view so it can go straight into addView, which throws if the view still has
     * a parent. A view without a parent passes through unchanged.
     */
    protected static View detached(View view) {
        if (view.getParent() != null)
            ((ViewGroup) view.getParent()).removeView(view);
        return view;
    }

    /**
     * The id must name a TextView inside this block. Colour, typeface and size are all applied in
     * one call.
     */
    protected void style(int id, AndroidColor color, AndroidFont font) {
        TextView view = (TextView) findViewById(id);
        view.setTextColor(color.toAndroidColor());
        view.setTypeface(font.getFont());
        view.setTextSize(font.getSize());
    }

    /**
     * Uses the block's context, which must be an Activity for the dialog to show. The OK button
     * only dismisses the dialog.
     */
    protected void alert(String title, String message) {
        new AlertDialog.Builder(getContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
