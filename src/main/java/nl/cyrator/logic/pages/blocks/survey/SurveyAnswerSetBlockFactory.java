/*
 * Builds a survey answer set block: a fresh SurveyOptionAnswerSetFactory turns the options into
 * answer blocks, which are then handed with those options to the block.
 */
package nl.cyrator.logic.pages.blocks.survey;

import nl.cyrator.logic.pages.blocks.BlockFactory;
import nl.cyrator.logic.pages.blocks.BlockFactoryFactory;
import nl.cyrator.logic.pages.blocks.survey.answerSets.SurveyAnswerSetBlock;
import nl.cyrator.logic.pages.blocks.survey.answerSets.SurveyOptionsAnswerSetFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class SurveyAnswerSetBlockFactory implements BlockFactory {

	private final SurveyDependencies deps;
	private final BlockFactoryFactory factory;

	public SurveyAnswerSetBlockFactory(SurveyDependencies deps, BlockFactoryFactory factory) {
		this.deps = deps;
		this.factory = factory;
	}

	/**
	 * "questionId" and "answers" (each with "blocks" and "answerId") are required, or JSONException
	 * is thrown. customClass defaults to empty.
	 */
	@Override
	public SurveyAnswerSetBlock create(JSONObject object) throws JSONException {
		JSONObject options = object.getJSONObject("options");
		// Used twice: as the alias the option set factory receives and as the block's own question
		// id.
		String questionId = options.getString("questionId");
		// The whole options object is passed on, so the block and the set factory read their own
		// keys from it.
		return new SurveyAnswerSetBlock(factory, deps.themingProvider,
				new SurveyOptionsAnswerSetFactory(deps, factory).create(questionId, options),
				options, questionId);
	}

}
