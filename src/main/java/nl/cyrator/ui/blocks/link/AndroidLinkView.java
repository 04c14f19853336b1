package nl.cyrator.ui.blocks.link;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.net.URISyntaxException;

import nl.cyrator.logic.link.Link;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.pages.blocks.clickable.HighlightableView;
import nl.cyrator.logic.pages.blocks.clickable.receivers.ClickableTouchReceiver;
import nl.cyrator.logic.pages.blocks.link.LinkView;
import nl.cyrator.logic.pages.blocks.link.receivers.LinkTouchReceiver;
import nl.cyrator.ui.R;
import nl.cyrator.ui.Util;
import nl.cyrator.ui.blocks.AndroidBlockView;

/**
 * A Container View, for other block views
 */
public class AndroidLinkView extends AndroidBlockView implements LinkView
{
    /**
     * Inflates the view
     *
     * @param context The context for this view
     */
    public AndroidLinkView(Context context)
    {
        super(context);
    }

    /**
     * Inflates the view
     *
     * @param context The context for this view
     * @param attrs   The attributes for this view
     */
    public AndroidLinkView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * Inflates the view
     *
     * @param context  The context for this view
     * @param attrs    The attributes for this view
     * @param defStyle The default style for this view
     */
    public AndroidLinkView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    public void showBlocks(BlockViewCollection blocks)
    {
        // A view can have only one parent, so each block view is detached from its current
        // container before it is added here. Otherwise addView throws IllegalStateException.
        for (BlockView view : blocks) {
            // Every entry must be an AndroidBlockView; any other BlockView implementation fails
            // this cast with ClassCastException.
            AndroidBlockView androidView = (AndroidBlockView) view;
            ViewGroup parentViewGroup = (ViewGroup) androidView.getParent();

            if (parentViewGroup != null)
                parentViewGroup.removeView(androidView);

            ((ViewGroup) findViewById(R.id.content)).addView(androidView);
        }
    }

    @Override
    public void listenForClick(final LinkTouchReceiver receiver) {
        findViewById(R.id.content).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        receiver.onTouch(ClickableTouchReceiver.ContactType.DOWN);
                        break;

                    case MotionEvent.ACTION_UP:
                        receiver.onTouch(ClickableTouchReceiver.ContactType.UP);
                        break;

                    case MotionEvent.ACTION_CANCEL:
                        receiver.onTouch(ClickableTouchReceiver.ContactType.CANCEL);
                        break;
                }

                // Returning true claims the gesture after ACTION_DOWN, so the container goes on to
                // receive the matching ACTION_UP or ACTION_CANCEL. Other actions, such as MOVE,
                // are consumed without being reported.
                return true;
            }
        });
    }

    @Override
    public void openLink(Link link)
    {
        // The first endpoint that passes the availability check starts an activity; the later
        // ones are fallbacks.
        for (String endpoint : link.getEndpoints()) {
            Intent intent;

            try {
                intent = Intent.parseUri(endpoint, 0);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                // With the component and selector cleared, the intent is resolved through intent
                // filters rather than a class named inside the parsed URI.
                intent.setComponent(null);
                intent.setSelector(null);

                if (Util.isIntentAvailable(getContext(), intent)) {
                    intent.setAction(Intent.ACTION_VIEW);
                    getContext().startActivity(intent);
                    return;
                }
            } catch (URISyntaxException e) {
                // A malformed endpoint is skipped and the loop goes on to the next one.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void highlight()
    {
        recursiveHighlight(this, true);
    }

    @Override
    public void unhighlight()
    {
        recursiveHighlight(this, false);
    }

    /**
     * Changes the highlight of all views that are a HighlightableView
     *
     * @param view          The view to start the search from
     * @param highlighted   Whether to highlight or unhighlight the views
     */
    private void recursiveHighlight(View view, boolean highlighted)
    {
        // The start view itself is never toggled, only its descendants at every depth. A
        // HighlightableView that is also a ViewGroup still has its own children visited.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;

            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childView = viewGroup.getChildAt(i);

                if (childView instanceof HighlightableView) {
                    HighlightableView highlightableView = (HighlightableView) childView;

                    if (highlighted) highlightableView.highlight();
                    else highlightableView.unhighlight();
                }

                recursiveHighlight(childView, highlighted);
            }
        }
    }
}
