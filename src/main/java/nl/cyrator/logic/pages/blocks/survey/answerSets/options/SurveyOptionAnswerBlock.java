/*
 * Links an option's view to the shared answer JSON. createContent themes the view, shows the
 * nested blocks, marks the option when it is already chosen and wires clicks to a
 * SurveyOptionAnswerClickReceiver.
 */
package nl.cyrator.logic.pages.blocks.survey.answerSets.options;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.blocks.survey.SurveyDependencies;
import nl.cyrator.logic.pages.blocks.survey.answerSets.SurveyAnswerBlock;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One answer option of a survey question. All options of a set share the set's options JSON, whose
 * "value" holds the chosen answerId; choose sets it, so at most one option per set is chosen.
 */
public class SurveyOptionAnswerBlock implements SurveyAnswerBlock {

	private static final long serialVersionUID = -3702712593214335040L;

	private final transient SurveyDependencies deps;
	public final transient SurveyOptionAnswerData data;
	/**
	 * Transient fields are null after deserialization, since this initializer does not run then.
	 * Until setAnswerValue is called, choose writes only to this private object.
	 */
	private transient JSONObject answerSet = new JSONObject();

	public SurveyOptionAnswerBlock(SurveyDependencies deps, SurveyOptionAnswerData data) {
		this.deps = deps;
		this.data = data;
	}

	@Override
	public void setAnswerValue(JSONObject json) {
		// Keeps the given object itself, so every option sharing it sees the others' writes.
		answerSet = json;
	}

	public void choose() {
		try {
			answerSet.put("value", data.answerId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public boolean isChosen() {
		// An absent value gives null, and equals(null) is false, so no option counts as chosen.
		return data.answerId.equals(answerSet.optString("value", null));
	}

	@Override
	public BlockView createContent(RuntimeDependencies runtime) {
		SurveyOptionAnswerView view = (SurveyOptionAnswerView) runtime.factory.createSurveyOptionAnswerFactory().createView();
		view.applyTheme(new SurveyOptionAnswerTheming(deps.themingProvider, data.customClass));
		view.showBlocks(data.blocks.createContent(runtime));
		if (isChosen())
			view.markChosen();
		view.listenForClick(new SurveyOptionAnswerClickReceiver(deps, this, runtime, view));
		return view;
	}

	@Override
	public String getAlias() {
		// No alias, unlike the data's alias, which is used in the API path.
		return null;
	}

	@Override
	public String getType() {
		return "surveyOption";
	}

}
