package nl.cyrator.logic.pages.blocks.survey.answerSets;

import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockFactoryFactory;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.wrapper.WrapperBlock;
import nl.cyrator.logic.pages.blocks.wrapper.WrapperData;
import nl.cyrator.logic.pages.blocks.wrapper.WrapperDependencies;
import nl.cyrator.logic.theming.ThemingProvider;

import org.json.JSONObject;

/**
 * Collection of all the possible answers for a certain question.
 */
public class SurveyAnswerSetBlock extends WrapperBlock {

	/** Object serializability identifier. */
	private static final long serialVersionUID = -2678306129789869506L;
	
	/**
	 * Constructs a new SurveyAnswerSetBlock.
	 * 
	 * @param factory The blockfactory for the page.
	 * @param provider The themingprovider for the page.
	 * @param blocks The blocks in the wrapper.
	 * @param json Json containing settings about this answerset.
	 * @param alias The alias for this wrapper.
	 */
	public SurveyAnswerSetBlock(BlockFactoryFactory factory,
			ThemingProvider provider, BlockCollection blocks, JSONObject json,
			String alias) {
		super(new WrapperDependencies(factory, provider), 
				new WrapperData(alias, blocks));
		
		// Runs after the super call, so data.blocks is already filled. The same settings json goes
		// to every answer in the set.
		setAnswerValue(json);
	}

	/**
	 * Sets the answer value for the SurveyAnswerBlock instances in this
	 * set.
	 * 
	 * @param json The json to extract the answer value from.
	 */
	public void setAnswerValue(JSONObject json) {
		// Every block in this wrapper must be a SurveyAnswerBlock, or the cast throws
		// ClassCastException. An empty set does nothing.
		for (ContentBlock block : data.blocks) {
			((SurveyAnswerBlock)block).setAnswerValue(json);
		}
	}
}
