/*
 * Connects a feed block to a ListView inside a SwipeRefreshLayout. replaceItems and appendItems
 * turn logic-side FeedItems into row views held in a list, and a private adapter exposes that list
 * to the ListView. Pull-to-refresh and the "more" control forward to receivers that the logic
 * registers. The post button opens FeedMessageActivity. Rows are always added to the list before
 * notifyDataSetChanged, because appendItems notifies last.
 */
package nl.cyrator.ui.blocks.feed;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import nl.cyrator.logic.guests.Guest;
import nl.cyrator.logic.messagebus.MessageBus;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.feed.FeedItem;
import nl.cyrator.logic.pages.blocks.feed.FeedItemCollection;
import nl.cyrator.logic.pages.blocks.feed.FeedView;
import nl.cyrator.logic.pages.blocks.feed.refresh.FeedAppendReceiver;
import nl.cyrator.logic.pages.blocks.feed.refresh.FeedRefreshReceiver;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.feedmessage.FeedMessageActivity;
import nl.cyrator.ui.blocks.AndroidBlockView;

/**
 * Feed list whose rows are built once per item and kept; the adapter never recycles them. Each
 * row stacks the item's block views vertically.
 */
public class AndroidFeedView extends AndroidBlockView implements FeedView
{
    /**
     * Backing store for the adapter: one vertical LinearLayout per feed item, in display order.
     * The ListView reads it through getCount and getView, so every change here is followed by
     * notifyDataSetChanged.
     */
    private final List<View> rows = new ArrayList<View>();

    private final BaseAdapter adapter = new BaseAdapter()
    {
        @Override
        public int getCount()
        {
            return rows.size();
        }

        @Override
        public Object getItem(int position)
        {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            // The position doubles as the id, so ids change when rows are replaced.
            return position;
        }

        @Override
        public int getItemViewType(int position)
        {
            // ITEM_VIEW_TYPE_IGNORE keeps the ListView from putting these rows into its recycler.
            // This is what keeps each stored row bound to its own item.
            return AdapterView.ITEM_VIEW_TYPE_IGNORE;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // Always returns the stored row and ignores convertView. That is correct only because
            // recycling is switched off above.
            return rows.get(position);
        }
    };

    public AndroidFeedView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate()
    {
        // The adapter is attached here because the child views from XML exist only once inflation
        // has finished. Earlier, findViewById would return null.
        super.onFinishInflate();
        ((ListView) findViewById(R.id.feedList)).setAdapter(adapter);
    }

    @Override
    public void startLoading()
    {
        ((SwipeRefreshLayout) findViewById(R.id.feedRefresh)).setRefreshing(true);
    }

    @Override
    public void stopLoading()
    {
        ((SwipeRefreshLayout) findViewById(R.id.feedRefresh)).setRefreshing(false);
    }

    @Override
    public void replaceItems(FeedItemCollection items)
    {
        // Old rows are dropped before the new ones are added, so a refresh shows only the new
        // items. The single notify in appendItems covers both steps.
        rows.clear();
        appendItems(items);
    }

    @Override
    public void appendItems(FeedItemCollection items)
    {
        for (FeedItem item : items) {
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            // Each item's views are added directly. A view that already has a parent makes addView
            // throw IllegalStateException, so each FeedItem must supply views that are not
            // attached anywhere.
            for (BlockView view : item.getViews()) {
                row.addView((View) view);
            }
            rows.add(row);
        }
        // One notification per batch, after all rows are in place. An empty collection still
        // triggers a redraw, which after replaceItems shows an empty list.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showAppending(boolean allowAppending)
    {
        findViewById(R.id.feedMore).setVisibility(allowAppending ? VISIBLE : GONE);
    }

    @Override
    public void listenForRefresh(final FeedRefreshReceiver receiver)
    {
        ((SwipeRefreshLayout) findViewById(R.id.feedRefresh)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                receiver.refresh();
            }
        });
    }

    @Override
    public void listenForAppend(final FeedAppendReceiver receiver)
    {
        findViewById(R.id.feedMore).setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                receiver.append();
            }
        });
    }

    /**
     * Shows the post button with the given label. Calling this again replaces both the text and
     * the click listener, so only the latest feed id, url, guest and bus are used.
     */
    @Override
    public void showPostButton(String text, final int feedId, final String url, final Guest guest, final MessageBus messageBus)
    {
        TextView button = (TextView) findViewById(R.id.feedPost);
        button.setText(text);
        button.setVisibility(VISIBLE);
        button.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                FeedMessageActivity.open(getContext(), feedId, url, guest, messageBus);
            }
        });
    }
}
