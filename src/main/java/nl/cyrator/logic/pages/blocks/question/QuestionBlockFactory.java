/*
 * Turns the JSON of a question block into a SurveyQuestionBlock, reading options.blocks, the
 * optional options.customClass and the top-level questionId.
 */
package nl.cyrator.logic.pages.blocks.question;

import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockFactory;
import nl.cyrator.logic.pages.blocks.survey.SurveyQuestionBlock;

import org.json.JSONException;
import org.json.JSONObject;

public class QuestionBlockFactory implements BlockFactory {

	private final QuestionDependencies deps;

	public QuestionBlockFactory(QuestionDependencies deps) {
		this.deps = deps;
	}
	
	@Override
	public SurveyQuestionBlock create(JSONObject data) throws JSONException {
		// options, options.blocks and questionId are required, and a missing one makes
		// getJSONObject, getJSONArray or getString throw JSONException to the caller. A missing
		// customClass leaves it empty.
		JSONObject options = data.getJSONObject("options");
		String customClass = "";
		if(options.has("customClass"))
			customClass = options.getString("customClass");
		
		// A question is a survey question: its blocks in a wrapper under its question id.
		return new SurveyQuestionBlock(deps.blockFactoryFactory, deps.themingProvider, BlockCollection.fromJSON(deps.blockFactoryFactory, options.getJSONArray("blocks")), data.getString("questionId"), customClass);
	}

}
