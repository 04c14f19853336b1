/*
 * Turns a JSON answer definition into a block collection under the given alias.
 */
package nl.cyrator.logic.pages.blocks.survey;

import nl.cyrator.logic.pages.blocks.BlockCollection;

import org.json.JSONException;
import org.json.JSONObject;

public interface SurveyAnswerSetFactory {

	BlockCollection create(String alias, JSONObject json) throws JSONException;

}
