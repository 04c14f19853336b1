/*
 * Wraps an ordered, mutable list of feed items. It offers id lookups at both ends and a prepare
 * step that builds each item's content from the runtime dependencies.
 */
package nl.cyrator.logic.pages.blocks.feed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import nl.cyrator.logic.pages.blocks.RuntimeDependencies;

public class FeedItemCollection implements Iterable<FeedItem>, Serializable {

    private static final long serialVersionUID = 589015814535931548L;

    private final List<FeedItem> items;
    private int lastId;

    public FeedItemCollection() {
        items = new ArrayList<>();
    }

    public FeedItemCollection(FeedItem[] newItems) {
        // The array's items are copied into a new ArrayList, so later adds or clears leave the
        // caller's array untouched.
        items = new ArrayList<>(Arrays.asList(newItems));
    }

    public FeedItem get(int i) {
        return items.get(i);
    }

    /**
     * Returns the backing list itself, so changes made through it alter this collection.
     */
    public List<FeedItem> toList() {
        return items;
    }

    public int size() {
        return items.size();
    }

    public void addAll(int index, FeedItemCollection newItems) {
        items.addAll(index, newItems.toList());
    }

    public void addAll(FeedItemCollection newItems) {
        items.addAll(newItems.toList());
    }

    public void clear() {
        items.clear();
    }

    /**
     * Returns the id of the item at index 0, or 0 when the collection is empty.
     */
    public int getLastId() {
        if (items.size() == 0) {
            return 0;
        }
        return items.get(0).getId();
    }

    /**
     * Returns the id of the item at the last index, or 0 when empty. With ids 9, 8, 7 in that
     * order it gives 7, while getLastId gives 9.
     */
    public int getFirstId() {
        if (items.size() == 0) {
            return 0;
        }
        return items.get(items.size() - 1).getId();
    }

    @Override
    public Iterator<FeedItem> iterator() {
        return items.iterator();
    }

    public void prepare(RuntimeDependencies dependencies) {
        for (FeedItem item : items) {
            item.createContent(dependencies.handler,
                               dependencies.factory,
                               dependencies.context,
                               dependencies.messageBus);
        }
    }
}
