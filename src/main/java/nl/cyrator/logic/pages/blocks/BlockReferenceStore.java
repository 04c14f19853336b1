package nl.cyrator.logic.pages.blocks;

import java.util.HashMap;
import java.util.Map;

public class BlockReferenceStore {

	private final Map<String, ContentBlock> blocks = new HashMap<String, ContentBlock>();

	public synchronized void store(String alias, ContentBlock block) {
		blocks.put(alias, block);
	}

	public synchronized ContentBlock get(String alias) {
		return blocks.get(alias);
	}

}
