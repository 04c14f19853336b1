/*
 * Filled by BlockCollection.createContent with one view per block. The iterator comes from the
 * internal list, so its remove() changes this collection.
 */
package nl.cyrator.logic.pages.blocks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Block views in the order given; keeps its own copy of the list.
 */
public class BlockViewCollection implements Iterable<BlockView> {

	private final List<BlockView> views;

	public BlockViewCollection(List<BlockView> views) {
		this.views = new ArrayList<BlockView>(views);
	}

	public int size() {
		return views.size();
	}

	@Override
	public Iterator<BlockView> iterator() {
		return views.iterator();
	}

}
