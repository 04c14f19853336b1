/*
 * Exercises the rating summary block with the stub server. A fresh item must show "0 ratings" and
 * the rate button, and a private item must hide the count. Placing a four-star rating through
 * RatingDetailActivity and then resuming the page activity must refresh the summary. It must then
 * show one rating with an average of 4.0 out of 5.
 */
package nl.cyrator.logic.pages.blocks.ratingSummary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import nl.cyrator.TestSupport;
import nl.cyrator.logic.pages.blocks.PageBlockHarness;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.ratingDetail.RatingDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RatingSummaryBlockTest {

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Test
	public void showsAverageCountAndButtonAndHidesCountWhenPrivate() throws Exception {
		PageBlockHarness page = new PageBlockHarness();
		// Each test uses its own item id, 301 or 302, so a rating placed by one test does not
		// change the other's zero count.
		final View summary = page.show("{type:'ratingSummary',options:{itemId:301}}");
		// The count is filled asynchronously, so the test waits for the "0 " prefix before
		// asserting the exact text.
		TestSupport.waitFor(() -> text(summary, R.id.numRatings).startsWith("0 "));
		assertEquals("0 ratings", text(summary, R.id.numRatings));
		assertEquals("RATE THIS ITEM", text(summary, R.id.surveydetailsbutton));
		assertEquals(View.VISIBLE, summary.findViewById(R.id.numRatings).getVisibility());

		View hidden = page.show("{type:'ratingSummary',options:{itemId:2,isPrivate:true}}");
		assertEquals(View.GONE, hidden.findViewById(R.id.numRatings).getVisibility());
	}

	@Test
	public void placedRatingShowsInTheSummary() throws Exception {
		PageBlockHarness page = new PageBlockHarness();
		final View summary = page.show("{type:'ratingSummary',options:{itemId:302}}");
		TestSupport.waitFor(() -> text(summary, R.id.numRatings).startsWith("0 "));

		summary.findViewById(R.id.surveydetailsbutton).performClick();
		Intent intent = shadowOf(page.activity).getNextStartedActivity();
		assertEquals(302, intent.getIntExtra("itemId", 0));
		// Only the presence of the isPrivate extra is checked, not its value.
		assertTrue(intent.hasExtra("isPrivate"));
		RatingDetailActivity detail = Robolectric.buildActivity(RatingDetailActivity.class, intent).setup().get();
		assertEquals("Rate this item", text(detail.getWindow().getDecorView(), R.id.rating_title));
		detail.findViewById(R.id.rating_star_4).performClick();
		assertTrue(detail.findViewById(R.id.rating_star_4).isSelected());
		((EditText) detail.findViewById(R.id.rating_remark)).setText("Good");
		detail.findViewById(R.id.rating_place).performClick();
		TestSupport.waitFor(() -> "rating placed".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(detail.isFinishing());

		// The summary is expected to reload when its activity resumes, so onResume is called by
		// hand after the detail screen has finished.
		InstrumentationRegistry.getInstrumentation().callActivityOnResume(page.activity);
		TestSupport.waitFor(() -> text(summary, R.id.numRatings).equals("1 rating"));
		// The pattern accepts "4.0" or "4,0" because the decimal separator depends on the locale.
		assertTrue(text(summary, R.id.averageRating).matches("4[.,]0 / 5.0"));
	}
}
