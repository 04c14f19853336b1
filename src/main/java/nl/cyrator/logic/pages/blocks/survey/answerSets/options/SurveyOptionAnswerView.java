/*
 * Display contract for one survey option; markChosen runs at creation when the option is already
 * chosen and, like showError, after an answer post finishes.
 */
package nl.cyrator.logic.pages.blocks.survey.answerSets.options;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;

public interface SurveyOptionAnswerView extends BlockView {

	void applyTheme(SurveyOptionAnswerTheming theming);

	void showBlocks(BlockViewCollection blocks);

	void markChosen();

	void showError(String title, String message);

	void listenForClick(SurveyOptionAnswerClickReceiver receiver);

}
