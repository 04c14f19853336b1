package nl.cyrator.ui.blocks.floorplan;

import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.HashMap;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import nl.cyrator.TestSupport;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.MainScreenPage;
import nl.cyrator.ui.views.TouchImageView;

@RunWith(RobolectricTestRunner.class)
public class FloorplanBlockTest {

	private static void tap(TouchImageView image, float x, float y) {
		press(image, x, y);
		TestSupport.idle();
	}

	private static void press(TouchImageView image, float x, float y) {
		float[] point = { x, y };
		image.getImageMatrix().mapPoints(point);
		long now = SystemClock.uptimeMillis();
		image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point[0], point[1], 0));
		image.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, point[0], point[1], 0));
	}

	private static String overlayText(View page) {
		ViewGroup overlay = (ViewGroup) page.findViewById(R.id.floorplan_overlay);
		if (overlay.getVisibility() != View.VISIBLE || overlay.getChildCount() == 0)
			return null;
		return ((TextView) ((ViewGroup) overlay.getChildAt(0)).findViewById(R.id.title)).getText().toString();
	}

	@Test
	public void tapInsideItemShowsItsBlocksAndOutsideClosesThem() throws Exception {
		View page = MainScreenPage.show("floorplan", new HashMap<String, String>());
		TouchImageView image = (TouchImageView) page.findViewById(R.id.floorplan_image);
		assertEquals(400, image.getDrawable().getIntrinsicWidth());

		tap(image, 100, 150);
		assertEquals("Hall A: keynotes", overlayText(page));
		tap(image, 300, 150);
		assertEquals("Hall B: workshops", overlayText(page));
		tap(image, 200, 150);
		assertEquals(null, overlayText(page));
	}

	@Test
	public void itemAliasInTargetParametersOpensThatItem() throws Exception {
		View page = MainScreenPage.show("floorplan", Collections.singletonMap("floorplanItemAlias", "hallB"));
		assertEquals("Hall B: workshops", overlayText(page));
	}

	@Test
	public void unknownAliasOrATapOutsideBeforeTheItemOpensLeavesTheOverlayClosed() throws Exception {
		assertEquals(null, overlayText(MainScreenPage.show("floorplan", Collections.singletonMap("floorplanItemAlias", "noSuchHall"))));

		View page = MainScreenPage.show("floorplan", new HashMap<String, String>());
		TouchImageView image = (TouchImageView) page.findViewById(R.id.floorplan_image);
		press(image, 100, 150);
		press(image, 200, 150);
		TestSupport.idle();
		assertEquals(null, overlayText(page));
	}
}
