/*
 * A survey answer block that takes its answer set's shared JSON object.
 */
package nl.cyrator.logic.pages.blocks.survey.answerSets;

import nl.cyrator.logic.pages.blocks.ContentBlock;

import org.json.JSONObject;

public interface SurveyAnswerBlock extends ContentBlock {

	void setAnswerValue(JSONObject json);

}
