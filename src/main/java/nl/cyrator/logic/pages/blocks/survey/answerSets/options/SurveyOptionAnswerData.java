/*
 * Values of one survey option: its nested blocks, the alias used in the answer API path, the
 * answerId stored when it is chosen, and its theming class.
 */
package nl.cyrator.logic.pages.blocks.survey.answerSets.options;

import nl.cyrator.logic.pages.blocks.BlockCollection;

public class SurveyOptionAnswerData {

	public final BlockCollection blocks;
	public final String alias;
	public final String answerId;
	public final String customClass;

	public SurveyOptionAnswerData(BlockCollection blocks, String alias, String answerId, String customClass) {
		this.blocks = blocks;
		this.alias = alias;
		this.answerId = answerId;
		this.customClass = customClass;
	}

}
