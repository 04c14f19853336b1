package nl.cyrator.logic.pages.contexts;

import java.io.Serializable;
import java.util.Map;

/**
 * Where blocks are shown.
 */
public interface BaseContext extends Serializable {

	/**
	 * True when tapping the blocks navigates somewhere (they then show an arrow).
	 */
	boolean isNavigational();

	/**
	 * Parameters the page was opened with, e.g. floorplanItemAlias.
	 */
	Map<String, String> targetParameters();

}
