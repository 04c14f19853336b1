/*
 * Resolves the two colors of a survey option by key under the option's customClass.
 */
package nl.cyrator.logic.pages.blocks.survey.answerSets.options;

import nl.cyrator.logic.theming.InvitadoColor;
import nl.cyrator.logic.theming.Theming;
import nl.cyrator.logic.theming.ThemingProvider;

/**
 * Background and chosen-state colors of a survey answer option, queried from the provider on
 * each call.
 */
public class SurveyOptionAnswerTheming {

	private final ThemingProvider themingProvider;
	private final String customClass;

	public SurveyOptionAnswerTheming(ThemingProvider themingProvider, String customClass) {
		this.themingProvider = themingProvider;
		this.customClass = customClass;
	}

	public InvitadoColor getBackgroundColor() {
		return themingProvider.provide().getColor(customClass, "surveyOption.background", Theming.BaseColor.BACKGROUND);
	}

	/**
	 * The chosen-state color is tied to the SEPARATOR base, not a highlight base; a theme
	 * overrides it with the surveyOption.chosen key.
	 */
	public InvitadoColor getChosenColor() {
		return themingProvider.provide().getColor(customClass, "surveyOption.chosen", Theming.BaseColor.SEPARATOR);
	}

}
