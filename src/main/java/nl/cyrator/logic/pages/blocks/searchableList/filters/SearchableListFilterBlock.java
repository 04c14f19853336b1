/*
 * Holds a filter's fixed options and the user's current choice. createContent hands the view the
 * live chosen list and registers the block for selections. setFilter and resetFilter change the
 * choice, and filter tests one item's values for the field named by filterFor.
 */
package nl.cyrator.logic.pages.blocks.searchableList.filters;

import java.util.ArrayList;
import java.util.List;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * One filter of a searchable list. An item passes when nothing is chosen or when one of its values
 * for filterFor is chosen. setFilter takes a JSON array of strings; bad JSON clears the choice.
 */
public class SearchableListFilterBlock implements ContentBlock {

    private static final long serialVersionUID = 1L;

    private final String alias;
    private final String filterFor;
    private final String title;
    private final List<String> values;
    /**
     * Final and only cleared or appended to, never replaced, so the list the view received stays
     * the one in use.
     */
    private final List<String> chosen = new ArrayList<>();

    public SearchableListFilterBlock(final String alias, final String filterFor, final String title, final List<String> values) {
        this.alias = alias;
        this.filterFor = filterFor;
        this.title = title;
        this.values = values;
    }

    @Override
    public BlockView createContent(final RuntimeDependencies runtime) {
        // The cast throws ClassCastException if the factory's view is not a FilterBlockView.
        FilterBlockView view = (FilterBlockView) runtime.factory.createSearchableListFilterFactory().createView();
        view.showFilter(title, values, chosen);
        view.listenForSelection(this);
        return view;
    }

    public void setFilter(final String stringFilterData) {
        chosen.clear();
        try {
            JSONArray array = new JSONArray(stringFilterData);
            for (int i = 0; i < array.length(); i++) {
                chosen.add(array.getString(i));
            }
        } catch (JSONException e) {
            // Clearing again drops any values added before a failure partway through, so a bad
            // array never leaves a partial choice.
            chosen.clear();
        }
    }

    public void resetFilter() {
        chosen.clear();
    }

    /**
     * Example: with chosen [red], an item with [blue, red] passes and a null item fails; with
     * nothing chosen, even a null item passes.
     */
    public boolean filter(final List<String> itemValues) {
        if (chosen.isEmpty())
            return true;
        if (itemValues == null)
            return false;
        for (String value : itemValues) {
            if (chosen.contains(value))
                return true;
        }
        return false;
    }

    public int getNumberActiveFilters() {
        return chosen.size();
    }

    public String getFilterFor() {
        return filterFor;
    }

    @Override
    public String getAlias() {
        return alias;
    }

    @Override
    public String getType() {
        return "searchableListFilter";
    }
}
