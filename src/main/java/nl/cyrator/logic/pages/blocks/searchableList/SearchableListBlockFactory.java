/*
 * Parses the JSON of a searchable list block into a SearchableListBlock. create reads the list
 * settings from options and the filter texts from the top-level object, falling back to Language
 * strings. It hands options.items to createItems, which uses createValues and createFilterValues
 * for each item's search values and filter values. Filters and each item's blocks are built with
 * the shared block factory from deps.
 */
package nl.cyrator.logic.pages.blocks.searchableList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockFactory;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.settings.Language;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchableListBlockFactory implements BlockFactory {

	private SearchableListDependencies deps;

	public SearchableListBlockFactory(SearchableListDependencies deps) {
		this.deps = deps;
	}

	@Override
	public SearchableListBlock create(JSONObject data) throws JSONException {
		JSONObject options = data.getJSONObject("options");
		String customClass = "";
		if(options.has("customClass"))
			customClass = options.getString("customClass");
		// showIndex and showSections default to false when absent.
		boolean showIndex = options.has("showIndex") ? options.getBoolean("showIndex") : false;
		boolean showSections = options.has("showSections") ? options.getBoolean("showSections") : false;
		// Without a filters key the list gets an empty collection, which makes SearchableListBlock
		// skip its filter setup.
		BlockCollection filters = new BlockCollection(new ContentBlock[0]);
		if(options.has("filters"))
			filters = BlockCollection.fromJSON(deps.blockFactoryFactory, options.getJSONArray("filters"));
		
		// These four texts are read from data, not from options, and each missing one falls back
		// to the Language entry of the same key.
		String chosenFilterLabelDefault = Language.get("chosen_filter_label");
		String chosenFilterLabel = data.has("chosen_filter_label") ? data.getString("chosen_filter_label") : chosenFilterLabelDefault;
		String filterTitleDefault = Language.get("filterTitle");
		String filterTitle = data.has("filterTitle") ? data.getString("filterTitle") : filterTitleDefault;
		String filterButtonTextDefault = Language.get("filterButtonText");
		String filterButtonText = data.has("filterButtonText") ? data.getString("filterButtonText") : filterButtonTextDefault;
		String clearFilterTextDefault = Language.get("clearFilterText");
		String clearFilterText = data.has("clearFilterText") ? data.getString("clearFilterText") : clearFilterTextDefault;
		
		// refreshable, url, hint, items and noItems are required in options, and a missing one
		// throws JSONException.
		return new SearchableListBlock(
				deps,
				new SearchableListData(
						options.getBoolean("refreshable"),
						options.getString("url"),
						options.getString("hint"),
						new SearchableListItemCollection(createItems(options.getJSONArray("items"))),
						options.getString("noItems"),
						showIndex,
						showSections,
						chosenFilterLabel,
						filterTitle,
						filterButtonText,
						clearFilterText,
						filters,
						customClass
				)
		);
	}

	
	public List<SearchableListItem> createItems(JSONArray json) throws JSONException {
		List<SearchableListItem> items = new ArrayList<>();
		
		for(int i = 0; i < json.length(); i++){
			JSONObject item = json.getJSONObject(i);
			List<String> values = new ArrayList<>();
	
			// Without indexValue the first character of value is used, and without sortValue it is
			// indexValue followed by value, e.g. value Delft gives index D and sort key DDelft. A
			// missing value then throws JSONException, and an empty one throws
			// StringIndexOutOfBoundsException.
			String indexValue = item.has("indexValue") ? item.getString("indexValue") : String.valueOf(item.getString("value").charAt(0));
			String sortValue = item.has("sortValue") ? item.getString("sortValue") : indexValue + item.getString("value");
			if(item.has("values"))
				values = createValues(item.getJSONArray("values"));
			Map<String,List<String>> filterValues = new HashMap<>();
			if (item.has("filterValues"))
				filterValues = createFilterValues(item.getJSONArray("filterValues"));
			
			// value is appended after the entries of values, so it is searched alongside them.
			if(item.has("value"))
				values.add(item.getString("value"));
			
			items.add(
					new SearchableListItem(
							sortValue,
							indexValue,
							values,
							filterValues,
							BlockCollection.fromJSON(deps.blockFactoryFactory, item.getJSONArray("blocks")),
							deps.localNotificationProvider,
							deps.referenceStore
					)
			);
		}
			
		return items;
	}
	
	private List<String> createValues(JSONArray json) throws JSONException {
		List<String> values = new ArrayList<>();
		for(int i = 0; i < json.length(); i++){
			values.add(
					json.getString(i)
					);
		}
		return values;
	}
	
	/**
	 * Each entry has a key and a values array, and a repeated key keeps only the last entry's
	 * values.
	 */
	private Map<String,List<String>> createFilterValues(JSONArray json) throws JSONException {
		Map<String,List<String>> allValues = new HashMap<>();
		for(int i = 0; i < json.length(); i++){
			JSONObject f = json.getJSONObject(i);
			List<String> values = new ArrayList<>();
			JSONArray v = f.getJSONArray("values");
			for(int j = 0; j < v.length(); j++) {
				values.add(v.getString(j));
			}
			allValues.put(f.getString("key"),values);
		}
		return allValues;
	}
	
}
