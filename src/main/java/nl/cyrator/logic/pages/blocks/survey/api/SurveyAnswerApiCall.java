/*
 * Sends one option's answer: the guest id and language go in the query and the answerId in the
 * body. The result decides between recording the choice and showing an error.
 */
package nl.cyrator.logic.pages.blocks.survey.api;

import nl.cyrator.logic.api.ApiParameters;
import nl.cyrator.logic.api.ApiResult;
import nl.cyrator.logic.api.Exceptions.ApiCallFailedException;
import nl.cyrator.logic.api.Exceptions.InvalidApiSessionException;
import nl.cyrator.logic.api.Exceptions.OfflineException;
import nl.cyrator.logic.api.PostApiCall;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.blocks.survey.SurveyDependencies;
import nl.cyrator.logic.pages.blocks.survey.answerSets.options.SurveyOptionAnswerBlock;
import nl.cyrator.logic.pages.blocks.survey.answerSets.options.SurveyOptionAnswerView;
import nl.cyrator.logic.settings.Language;
import nl.cyrator.logic.settings.Settings;

/**
 * Posts the chosen answer on its own thread. Only a 200 response counts: the choice is then
 * recorded and the view marked, otherwise an error shows. View work goes through the ThreadHandler.
 */
public class SurveyAnswerApiCall extends Thread {

	private final SurveyDependencies deps;
	private final SurveyOptionAnswerBlock block;
	private final RuntimeDependencies runDeps;
	private final SurveyOptionAnswerView view;

	public SurveyAnswerApiCall(SurveyDependencies deps, SurveyOptionAnswerBlock block,
			RuntimeDependencies runDeps, SurveyOptionAnswerView view) {
		this.deps = deps;
		this.block = block;
		this.runDeps = runDeps;
		this.view = view;
	}

	@Override
	public void run() {
		// The name carries the alias, which tells concurrent answer threads apart.
		setName("Thread: survey answer API call (ID: " + block.data.alias + ")");
		ApiParameters query = new ApiParameters();
		query.put("guestId", deps.guestProvider.provide().getId());
		query.put("language", Settings.get("language"));
		ApiParameters body = new ApiParameters();
		body.put("answerId", block.data.answerId);
		// Stays false for a non-200 status or any of the three caught API exceptions; other
		// exceptions are not caught here.
		boolean sent = false;
		try {
			// The path uses the option data's alias, so alias q1 posts to survey/q1/answer; a 201
			// status still counts as failure.
			ApiResult result = new PostApiCall("survey/" + block.data.alias + "/answer", query, body).call();
			sent = result.getStatus() == 200;
		} catch (ApiCallFailedException e) {
		} catch (InvalidApiSessionException e) {
		} catch (OfflineException e) {
		}
		final boolean success = sent;
		// choose runs on this thread before the view update is queued, so the shared value already
		// holds this answerId when markChosen runs.
		if (success)
			block.choose();
		runDeps.handler.run(new Runnable() {
			@Override
			public void run() {
				if (success)
					view.markChosen();
				else
					view.showError(Language.get("survey_error_title"), Language.get("survey_error_message"));
			}
		});
	}

}
