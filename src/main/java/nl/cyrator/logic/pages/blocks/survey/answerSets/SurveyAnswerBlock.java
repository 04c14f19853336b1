package nl.cyrator.logic.pages.blocks.survey.answerSets;

import nl.cyrator.logic.pages.blocks.ContentBlock;

import org.json.JSONObject;

/**
 * One answer of an answer set.
 */
public interface SurveyAnswerBlock extends ContentBlock {

	/**
	 * Takes the set's json; its "value" names the answer chosen so far.
	 */
	void setAnswerValue(JSONObject json);

}
