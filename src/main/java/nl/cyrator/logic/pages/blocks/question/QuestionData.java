package nl.cyrator.logic.pages.blocks.question;

public class QuestionData {

	public final String questionId;
	public final String customClass;

	public QuestionData(String questionId, String customClass) {
		this.questionId = questionId;
		this.customClass = customClass;
	}

}
