/*
 * Feeds the side panel ListView with menu rows from two lists: the regular items from a
 * MenuItemCollection, followed by additional items added later. getCount, getItem and getPosition
 * treat both lists as one index range with the regular items first. getView binds each row's icon,
 * title text, font and colors from its MenuItem. highlight records the current page and triggers a
 * rebind, and getView then gives the row whose page matches that page its active colors.
 */
package nl.cyrator.ui.activities.main;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import nl.cyrator.logic.menu.AdditionalMenuItem;
import nl.cyrator.logic.menu.MenuItem;
import nl.cyrator.logic.menu.MenuItemCollection;
import nl.cyrator.logic.pages.Page;
import nl.cyrator.ui.R;
import nl.cyrator.ui.logic.images.AndroidImage;
import nl.cyrator.ui.logic.theming.AndroidColor;
import nl.cyrator.ui.logic.theming.AndroidFont;

public class SidepanelAdapter extends ArrayAdapter<MenuItem> {

    /**
     * Regular items occupy positions 0 to items.size() - 1. The same list is also handed to the
     * ArrayAdapter superclass.
     */
    private final List<MenuItem> items;
    /**
     * These are appended after the regular items. The list starts empty and grows only through
     * addAdditionalItem.
     */
    private final List<MenuItem> additionalItems;
    private final FragmentActivity activity;
    /**
     * This is the page whose row is drawn as active. It stays null until highlight is called, and
     * while it is null no row is active.
     */
    private Page page;

    public static SidepanelAdapter create(FragmentActivity activity, MenuItemCollection menuItems) {
        return new SidepanelAdapter(activity, menuItems.toList());
    }

    private SidepanelAdapter(FragmentActivity activity, List<MenuItem> items) {
        super(activity, R.layout.sub_sidepanel_item, items);
        this.activity = activity;
        this.items = items;
        this.additionalItems = new ArrayList<MenuItem>();
    }

    @Override
    public int getCount() {
        return items.size() + additionalItems.size();
    }

    @Override
    public int getPosition(MenuItem item) {
        if (items.contains(item)) {
            return items.indexOf(item);
        } else {
            // An item that is not a regular one is offset past all regular items, so its position
            // is its index in additionalItems plus items.size().
            return additionalItems.indexOf(item) + items.size();
        }
    }

    @Override
    public MenuItem getItem(int position) {
        // position >= items.size() selects an additional item. For example, with 3 regular items,
        // position 4 maps to additionalItems.get(1).
        if (position > items.size() - 1) {
            return additionalItems.get(position - items.size());
        } else {
            return items.get(position);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final MenuItem item = getItem(position);
        // Recycled views are reused as they come. Every property below is set on each call, so a
        // recycled row never keeps another row's title, icon or active colors.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.sub_sidepanel_item, parent, false);
        }
        ((ImageView) convertView.findViewById(R.id.icon)).setImageBitmap(((AndroidImage) item.getIconImage()).toBitmap());
        ((TextView) convertView.findViewById(R.id.title)).setTextColor(((AndroidColor) item.getFontColor()).toAndroidColor());
        ((TextView) convertView.findViewById(R.id.title)).setText(item.getName());
        ((TextView) convertView.findViewById(R.id.title)).setTypeface(((AndroidFont) item.getFont()).getFont());
        ((TextView) convertView.findViewById(R.id.title)).setTextSize(((AndroidFont) item.getFont()).getSize());

        View indicatorView = convertView.findViewById(R.id.active_indicator);
        // Start from the normal colors and swap in the active ones only for the highlighted row.
        // The casts assume the logic layer hands out AndroidColor, AndroidImage and AndroidFont;
        // any other implementation throws ClassCastException.
        int backgroundColor = ((AndroidColor) item.getBackgroundColor()).toAndroidColor();
        int indicatorColor = ((AndroidColor) item.getIndicatorColor()).toAndroidColor();

        // A row is active when the highlighted page's alias equals the item's page value. The
        // title color set above is then overwritten with the active font color.
        if (page != null && page.alias().equals(item.getPage())) {
            backgroundColor = ((AndroidColor) item.getActiveBackgroundColor()).toAndroidColor();
            indicatorColor = ((AndroidColor) item.getIndicatorColorActive()).toAndroidColor();
            ((TextView) convertView.findViewById(R.id.title)).setTextColor(((AndroidColor) item.getActiveFontColor()).toAndroidColor());
        }

        convertView.setBackgroundColor(backgroundColor);
        indicatorView.setBackgroundColor(indicatorColor);

        return convertView;
    }

    public void highlight(Page page) {
        this.page = page;
        // notifyDataSetChanged makes the list call getView again, so the new highlight is drawn.
        notifyDataSetChanged();
    }

    public void addAdditionalItem(AdditionalMenuItem menuItem) {
        additionalItems.add(menuItem);
    }
}
