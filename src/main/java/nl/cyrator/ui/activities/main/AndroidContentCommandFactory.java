/*
 * Shows a page on the main screen: show() sets the page title, clears the page frame and stacks
 * the page's block views in a vertical column. It checks whether a single block already contains a
 * scrolling list; if so, the column fills the frame directly, and otherwise it goes inside a
 * ScrollView. Block views must be Android View objects, because each BlockView is cast to View.
 */
package nl.cyrator.ui.activities.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.screens.content.InvitadoContentCommandFactory;
import nl.cyrator.logic.screens.content.commands.ShowContentCommand;
import nl.cyrator.ui.R;

/**
 * Replaces the page frame with the page's blocks; must run on the UI thread. A single block
 * holding a list fills the frame and scrolls itself; others are stacked in a ScrollView.
 */
public class AndroidContentCommandFactory implements InvitadoContentCommandFactory {

    private final AndroidMainScreen screen;

    public AndroidContentCommandFactory(AndroidMainScreen screen) {
        this.screen = screen;
    }

    @Override
    public ShowContentCommand createShowContentCommand() {
        return new ShowContentCommand() {
            @Override
            public void show(String title, BlockViewCollection views) {
                ((TextView) screen.findViewById(R.id.page_title)).setText(title);
                // Removing all children first means each call replaces the previous page instead
                // of adding below it.
                ViewGroup frame = (ViewGroup) screen.findViewById(R.id.page_frame);
                frame.removeAllViews();

                LinearLayout column = new LinearLayout(screen);
                column.setOrientation(LinearLayout.VERTICAL);
                boolean scrollsItself = false;
                for (BlockView view : views) {
                    View androidView = (View) view;
                    // The list check is ORed over all blocks, but it only takes effect when there
                    // is exactly one block.
                    scrollsItself |= holdsList(androidView);
                    // A View may have only one parent, and addView throws IllegalStateException
                    // otherwise, so a block reused from an earlier page is detached first.
                    if (androidView.getParent() != null) {
                        ((ViewGroup) androidView.getParent()).removeView(androidView);
                    }
                    // With one block the block fills the height; with several, each takes only the
                    // height it needs, so the column can grow past the screen and scroll.
                    column.addView(androidView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            views.size() == 1 ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
                }

                // For example, one block holding a ListView goes straight into the frame, so the
                // list scrolls by itself; two text blocks, or one block without a list, are
                // wrapped in a ScrollView instead.
                if (views.size() == 1 && scrollsItself) {
                    frame.addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                } else {
                    ScrollView scroll = new ScrollView(screen);
                    scroll.addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    frame.addView(scroll, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
            }
        };
    }

    /**
     * Depth-first search through the view tree that stops at the first AbsListView, such as a
     * ListView or GridView, it finds.
     */
    private static boolean holdsList(View view) {
        if (view instanceof AbsListView) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holdsList(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
