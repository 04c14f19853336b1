/*
 * One entry of a searchable list: it carries the texts it is searched by, its values per filter
 * key, a sort key, an index key and the blocks shown for it. Its views are built lazily on the
 * first createContent call and then reused, and items are ordered by sortValue.
 */
package nl.cyrator.logic.pages.blocks.searchableList;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import nl.cyrator.logic.messagebus.MessageBus;
import nl.cyrator.logic.notifications.local.LocalNotificationProvider;
import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockReferenceStore;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.blocks.ThreadHandler;
import nl.cyrator.logic.pages.blocks.ViewFactoryFactory;
import nl.cyrator.logic.pages.contexts.BaseContext;

public class SearchableListItem implements Serializable, Comparable<SearchableListItem> {

	private static final long serialVersionUID = 4177964885807775691L;
	
	/**
	 * Null until the first createContent call.
	 */
	private BlockViewCollection views;
	private final String sortValue;
	private final String indexValue;
	private final List<String> values;
	private final Map<String,List<String>> filterValues;
	private final BlockCollection blocks;
	private final LocalNotificationProvider localNotificationProvider;
	private final BlockReferenceStore referenceStore;
	
	public SearchableListItem(
			String sortValue, 
			String indexValue, 
			List<String> values, 
			Map<String,List<String>> filterValues, 
			BlockCollection blocks, 
			LocalNotificationProvider localNotificationProvider,
			BlockReferenceStore referenceStore){
		this.sortValue = sortValue;
		this.indexValue = indexValue;
		this.values = values;
		this.filterValues = filterValues;
		this.blocks = blocks;
		this.localNotificationProvider = localNotificationProvider;
		this.referenceStore = referenceStore;
	}
	
	public String getIndexValue(){
		return indexValue;
	}
	
	public boolean matches(String q) {
		for(String v : values){
			// Case-insensitive substring test against each value. A value of * matches any query,
			// an empty query matches any item with at least one value, and an item with no values
			// never matches.
			if(v.toLowerCase().contains(q.toLowerCase()) || v.equals("*"))
				return true;
		}
		return false;
	}
	
	public BlockViewCollection createContent(ThreadHandler handler, ViewFactoryFactory factory, BaseContext context, MessageBus messageBus){
		// Later calls return the cached views and ignore their arguments.
		if(views == null)
			views = blocks.createContent(new RuntimeDependencies(handler, factory, context, messageBus, localNotificationProvider, referenceStore));
		return views;
	}

	
	@Override
	public int hashCode(){
		return values.toString().hashCode();
	}

	@Override
	public int compareTo(SearchableListItem other) {
		// Plain String comparison, so it is case-sensitive and uppercase letters sort before
		// lowercase ones.
		return this.sortValue.compareTo(other.sortValue);
	}

	public List<String> getValuesForFilter(String filterId) {
		// Returns null when the item has no values for that filter key.
		return filterValues.get(filterId);
	}
	
	
}
