package nl.cyrator.logic.pages.blocks.survey;

import nl.cyrator.logic.pages.blocks.BlockCollection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the answer blocks of one answer set from its json.
 */
public interface SurveyAnswerSetFactory {

	BlockCollection create(String alias, JSONObject json) throws JSONException;

}
