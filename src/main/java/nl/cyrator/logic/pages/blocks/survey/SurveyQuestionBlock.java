package nl.cyrator.logic.pages.blocks.survey;

import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockFactoryFactory;
import nl.cyrator.logic.pages.blocks.wrapper.WrapperBlock;
import nl.cyrator.logic.pages.blocks.wrapper.WrapperData;
import nl.cyrator.logic.pages.blocks.wrapper.WrapperDependencies;
import nl.cyrator.logic.theming.ThemingProvider;

/**
 * A survey question, consisting of one wrapper for the blocks that make up
 * the question and its possible answers.
 */
public class SurveyQuestionBlock extends WrapperBlock {

	/** Object serializability identifier. */
	private static final long serialVersionUID = -1376613084122482519L;
	/**
	 * Kept on this block rather than in WrapperData; it is set only by the constructor and read
	 * only through getQuestionId.
	 */
	private String questionId;
	
	/**
	 * Constructs a new SurveyQuestionBlock.
	 * 
	 * @param factory The blockfactory for the page.
	 * @param provider The themingprovider for the page.
	 * @param blocks The blocks in the wrapper.
	 * @param questionId The id of the question.
	 * @param customClass The custom class for this wrapper.
	 */
	public SurveyQuestionBlock(BlockFactoryFactory factory,
			ThemingProvider provider, BlockCollection blocks,
			String questionId, String customClass) {
		super(new WrapperDependencies(factory, provider),
				new WrapperData(customClass, blocks));
		this.questionId = questionId;
	}
	
	/**
	 * Returns the id exactly as given to the constructor, with no check, so it may be null or
	 * empty.
	 */
	public String getQuestionId() {
		return questionId;
	}
}
