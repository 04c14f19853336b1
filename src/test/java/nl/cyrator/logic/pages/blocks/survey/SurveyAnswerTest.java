/*
 * Checks that tapping a survey answer sends it to the stub server and marks it, and that a refused
 * answer shows an error dialog but leaves the earlier mark in place. The question block is built
 * by PageBlockHarness from an inline JSON string. The rendered tree is then walked to gather the
 * option views in layout order, and those views are clicked one at a time.
 */
package nl.cyrator.logic.pages.blocks.survey;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import android.view.View;
import android.view.ViewGroup;

import nl.cyrator.TestSupport;
import nl.cyrator.logic.pages.blocks.PageBlockHarness;
import nl.cyrator.stub.StubServer;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.survey.AndroidSurveyOptionAnswerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SurveyAnswerTest {

	/**
	 * Builds one answer object whose only nested block is a listTitle. An empty id gives
	 * answerId:'', which is the option the test expects the server to refuse.
	 */
	private static String answer(String id) {
		return "{answerId:'" + id + "',blocks:[{type:'listTitle',options:{title:'Answer " + id + "'}}]}";
	}

	/**
	 * Walks the tree depth-first and appends option views in child order, so index 0 is "yes" and
	 * index 2 is the empty-id answer. It does not descend into an option view once it has found
	 * one.
	 */
	private static void collect(View view, List<View> options) {
		if (view instanceof AndroidSurveyOptionAnswerView)
			options.add(view);
		else if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				collect(((ViewGroup) view).getChildAt(i), options);
	}

	@Test
	public void tapSendsAnswerAndMarksItOrShowsError() throws Exception {
		View question = new PageBlockHarness().show("{type:'question',questionId:'q9',options:{blocks:["
				+ "{type:'listTitle',options:{title:'Liked it?'}},"
				+ "{type:'surveyAnswerSet',options:{questionId:'q9',answers:[" + answer("yes") + "," + answer("no") + "," + answer("") + "]}}]}}");
		List<View> options = new ArrayList<>();
		collect(question, options);
		final View first = options.get(0);
		first.performClick();
		// The mark appears only after the server replies on another thread, so the test polls for
		// it instead of asserting at once.
		TestSupport.waitFor(() -> first.findViewById(R.id.surveyOptionMark).getVisibility() == View.VISIBLE);
		// The stub records the answer under the key "1:q9", taken as the assertion states it.
		assertEquals("yes", ((Map<?, ?>) StubServer.state.get("answers")).get("1:q9"));

		options.get(2).performClick();
		TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("Error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		// The failed tap on the third option must not clear the first option's mark.
		assertEquals(View.VISIBLE, first.findViewById(R.id.surveyOptionMark).getVisibility());
	}
}
