/*
 * Serializable context telling blocks whether it is navigational and which target parameters it
 * carries.
 */
package nl.cyrator.logic.pages.contexts;

import java.io.Serializable;
import java.util.Map;

public interface BaseContext extends Serializable {

	boolean isNavigational();

	Map<String, String> targetParameters();

}
