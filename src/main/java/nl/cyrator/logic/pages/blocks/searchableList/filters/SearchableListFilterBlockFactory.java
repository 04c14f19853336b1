/*
 * Builds a filter block from its JSON definition, copying the option strings in array order.
 */
package nl.cyrator.logic.pages.blocks.searchableList.filters;

import java.util.ArrayList;
import java.util.List;

import nl.cyrator.logic.pages.blocks.BlockFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchableListFilterBlockFactory implements BlockFactory {

    /**
     * "alias" (top level), "filterFor" and "values" are required. title defaults to empty.
     */
    @Override
    public SearchableListFilterBlock create(final JSONObject object) throws JSONException {
        JSONObject options = object.getJSONObject("options");
        List<String> values = new ArrayList<>();
        // An empty array gives a filter with no options; a missing one throws.
        JSONArray array = options.getJSONArray("values");
        for (int i = 0; i < array.length(); i++) {
            values.add(array.getString(i));
        }
        String title = options.has("title") ? options.getString("title") : "";
        // The new block starts with nothing chosen, so it passes every item until setFilter is
        // called.
        return new SearchableListFilterBlock(object.getString("alias"), options.getString("filterFor"), title, values);
    }
}
