package nl.cyrator.ui.blocks.searchableList;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;

import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import nl.cyrator.TestSupport;
import nl.cyrator.ui.R;
import nl.cyrator.ui.blocks.MainScreenPage;

@RunWith(RobolectricTestRunner.class)
public class SearchableListBlockTest {

	private View page;
	private ListView list;

	@Before
	public void showPeople() throws Exception {
		page = MainScreenPage.show("people", new HashMap<String, String>());
		list = (ListView) page.findViewById(R.id.list);
	}

	private String text(int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	private void click(int id) {
		page.findViewById(id).performClick();
		TestSupport.idle();
	}

	@Test
	public void searchNarrowsAndNoMatchShowsNoItems() {
		assertEquals(6, list.getAdapter().getCount());
		((EditText) page.findViewById(R.id.search)).setText("bob");
		TestSupport.idle();
		assertEquals(2, list.getAdapter().getCount());
		((EditText) page.findViewById(R.id.search)).setText("zzz");
		TestSupport.idle();
		assertEquals(View.GONE, list.getVisibility());
		assertEquals(View.VISIBLE, page.findViewById(R.id.no_items).getVisibility());
		assertEquals("No people found", text(R.id.no_items));
	}

	@Test
	public void sectionHeadersAndIndexJumpToLetter() {
		ViewGroup header = (ViewGroup) list.getAdapter().getView(2, null, list).findViewById(R.id.content);
		assertEquals("B", ((TextView) header.getChildAt(0)).getText().toString());
		SideSelector index = (SideSelector) page.findViewById(R.id.side_selector);
		assertEquals(View.VISIBLE, index.getVisibility());
		float y = (index.getHeight() - SideSelector.BOTTOM_PADDING) * 2.5f / 3;
		long now = SystemClock.uptimeMillis();
		index.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
		TestSupport.idle();
		assertEquals(4, list.getSelectedItemPosition());
		list.setSelection(0);
		index.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 5, index.getHeight(), 0));
		TestSupport.idle();
		assertEquals(4, list.getSelectedItemPosition());
	}

	@Test
	public void pullingDownReloadsFromUrl() throws Exception {
		SwipeRefreshLayout swipe = (SwipeRefreshLayout) page.findViewById(R.id.list_refreshable);
		assertEquals(true, swipe.isEnabled());
		((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
		TestSupport.waitFor(() -> list.getAdapter().getCount() == 8);
	}

	@Test
	public void filtersNarrowClearAndCount() {
		assertEquals("0", text(R.id.chosen_filter_label_number));
		assertEquals("Show results (3)", text(R.id.filterApplyButton));
		click(R.id.filterButton);
		assertEquals(View.VISIBLE, page.findViewById(R.id.searchable_list_filter).getVisibility());
		ViewGroup values = (ViewGroup) page.findViewById(R.id.filter_values);
		values.getChildAt(1).performClick();
		assertEquals("Show results (1)", text(R.id.filterApplyButton));
		click(R.id.filterApplyButton);
		assertEquals(View.VISIBLE, page.findViewById(R.id.searchable_list_main).getVisibility());
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("1", text(R.id.chosen_filter_label_number));
		click(R.id.filterButton);
		click(R.id.filterClearButton);
		assertEquals(6, list.getAdapter().getCount());
		assertEquals("0", text(R.id.chosen_filter_label_number));
	}
}
