/*
 * fromJSON asks the BlockFactoryFactory for a factory per entry's "type" and lets that factory
 * build the ContentBlock from the entry. The constructor copies the array, so the collection owns
 * its list. createContent turns each block into a view with the same RuntimeDependencies, keeping
 * the order.
 */
package nl.cyrator.logic.pages.blocks;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Ordered blocks of a page or feed item. Null entries are dropped. fromJSON throws JSONException
 * when any entry cannot be read, including one with an unknown "type".
 */
public class BlockCollection implements Iterable<ContentBlock>, Serializable {

	private static final long serialVersionUID = 2851774262335671283L;

	private final List<ContentBlock> blocks;

	public BlockCollection(ContentBlock[] blocks) {
		this.blocks = new ArrayList<ContentBlock>(Arrays.asList(blocks));
		// removeAll with a singleton null removes every null; example: [a, null, b] becomes [a, b]
		// with size 2.
		this.blocks.removeAll(Collections.singleton(null));
	}

	public static BlockCollection fromJSON(BlockFactoryFactory factory, JSONArray array) throws JSONException {
		ContentBlock[] blocks = new ContentBlock[array.length()];
		for (int i = 0; i < array.length(); i++) {
			// A factory may return null; that slot is then dropped by the constructor.
			blocks[i] = factory.create(array.getJSONObject(i).getString("type")).create(array.getJSONObject(i));
		}
		return new BlockCollection(blocks);
	}

	public BlockViewCollection createContent(RuntimeDependencies dependencies) {
		List<BlockView> views = new ArrayList<BlockView>();
		for (ContentBlock block : blocks) {
			views.add(block.createContent(dependencies));
		}
		return new BlockViewCollection(views);
	}

	public int size() {
		return blocks.size();
	}

	@Override
	public Iterator<ContentBlock> iterator() {
		return blocks.iterator();
	}

}
