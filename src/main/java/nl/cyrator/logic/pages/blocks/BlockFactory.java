/*
 * Builds one ContentBlock from its JSON object, throwing JSONException when it cannot.
 */
package nl.cyrator.logic.pages.blocks;

import org.json.JSONException;
import org.json.JSONObject;

public interface BlockFactory {

	ContentBlock create(JSONObject object) throws JSONException;

}
