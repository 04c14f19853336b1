package nl.cyrator.logic.pages.blocks.survey.answerSets;

import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.blocks.BlockFactoryFactory;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.survey.SurveyAnswerSetFactory;
import nl.cyrator.logic.pages.blocks.survey.SurveyDependencies;
import nl.cyrator.logic.pages.blocks.survey.answerSets.options.SurveyOptionAnswerBlock;
import nl.cyrator.logic.pages.blocks.survey.answerSets.options.SurveyOptionAnswerData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds collections of SurveyOptionAnswerBlocks from Json.
 */
public class SurveyOptionsAnswerSetFactory implements SurveyAnswerSetFactory{

	private final SurveyDependencies deps;
	private final BlockFactoryFactory factory;
	
	/**
	 * Constructs a new SurveyOptionsAnswerSetFactory.
	 * 
	 * @param deps The answerblock dependencies.
	 * @param factory The BlockFactoryFactory to resolve blocks with.
	 */
	public SurveyOptionsAnswerSetFactory(SurveyDependencies deps,
			BlockFactoryFactory factory) {
		this.deps = deps;
		this.factory = factory;
	}
	
	/**
	 * Creates the answer blocks of a set from Json.
	 * 
	 * @param alias The alias of the factory instance.
	 * @param json A JsonObject describing the set.
	 * @return A BlockCollection with one SurveyOptionAnswerBlock per answer.
	 * @throws JSONException when json is malformed.
	 */
	@Override
	public BlockCollection create(String alias, JSONObject json) throws JSONException {
		// The "answers" key is required. If it is absent or not an array, getJSONArray throws
		// JSONException and no blocks are built.
		JSONArray optionArray = json.getJSONArray("answers");
		
		// One slot per answer, so the result keeps the json order. An empty array yields an empty
		// collection.
		ContentBlock [] options = new ContentBlock[optionArray.length()];
		
		// Optional key. When it is absent, every option gets an empty custom class; when present,
		// the same class applies to all options.
		String customClass = "";
		if(json.has("customClass")) {
			customClass = json.getString("customClass"); 
		}
		
		for(int i = 0; i < optionArray.length(); i++){
			JSONObject option = optionArray.getJSONObject(i);
			
			// Each option must carry a "blocks" array and an "answerId" string, and all options
			// share the set's alias.
			options[i] = new SurveyOptionAnswerBlock(deps, 
					new SurveyOptionAnswerData(
							createBlocks(option.getJSONArray("blocks")),
							alias, 
							option.getString("answerId"),
							customClass));
		}
		
		return new BlockCollection(options);
	}
	
	/**
	 * Creates a BlockCollection from a JSONArray.
	 * 
	 * @param array A JsonArray describing the blocks to create.
	 * @return A BlockCollection instance.
	 * @throws JSONException one of the block factories fails to parse
	 * a block from json.
	 */
	private BlockCollection createBlocks(JSONArray array) throws JSONException {
		ContentBlock [] blocks = new ContentBlock[array.length()];
		
		for(int i = 0; i < array.length(); i++){
			JSONObject option = array.getJSONObject(i);
			
			// The "type" string picks the factory, which then parses the whole object. A
			// JSONException from any entry aborts the whole set.
			blocks[i] = factory.create(option.getString("type")).create(option);
		}
		
		return new BlockCollection(blocks);
	}
}
