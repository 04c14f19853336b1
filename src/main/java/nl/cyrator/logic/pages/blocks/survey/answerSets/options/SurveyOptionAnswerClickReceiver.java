/*
 * Lets a view trigger the answer post without knowing the dependencies, block or runtime it needs;
 * they are captured at construction.
 */
package nl.cyrator.logic.pages.blocks.survey.answerSets.options;

import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.blocks.survey.SurveyDependencies;
import nl.cyrator.logic.pages.blocks.survey.api.SurveyAnswerApiCall;

/**
 * Posts the clicked option as the answer, starting a new SurveyAnswerApiCall thread on every click.
 */
public class SurveyOptionAnswerClickReceiver {

	private final SurveyDependencies deps;
	private final SurveyOptionAnswerBlock block;
	private final RuntimeDependencies runDeps;
	private final SurveyOptionAnswerView view;

	public SurveyOptionAnswerClickReceiver(SurveyDependencies deps, SurveyOptionAnswerBlock block,
			RuntimeDependencies runDeps, SurveyOptionAnswerView view) {
		this.deps = deps;
		this.block = block;
		this.runDeps = runDeps;
		this.view = view;
	}

	/**
	 * Calls are independent, so two quick clicks send two posts, and each reports to the view on
	 * its own.
	 */
	public void onClick() {
		new SurveyAnswerApiCall(deps, block, runDeps, view).start();
	}

}
