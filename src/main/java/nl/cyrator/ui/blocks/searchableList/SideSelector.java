/*
 * Draws section titles as an evenly spaced vertical strip and scrolls an attached ListView when
 * the strip is touched or dragged. setListView must run first: it takes the SectionIndexer from
 * the list's adapter, copies its sections as strings and redraws. Drawing and touch handling both
 * divide the view height, less BOTTOM_PADDING, into one slot per section, so each label lines up
 * with the touch that selects it.
 */
package nl.cyrator.ui.blocks.searchableList;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SectionIndexer;

public class SideSelector extends View
{

	public static final int BOTTOM_PADDING = 10;
	private static String TAG = SideSelector.class.getCanonicalName();
	public static char[] ALPHABET = { '#', 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H',
		'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W',
		'X', 'Y', 'Z' };

	private Paint paint;
	private String[] sections;
	private ListView list;
	private SectionIndexer selectionIndexer = null;

	public SideSelector(Context context)
	{
		super(context);

		init();
	}

	public SideSelector(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		init();
	}

	public SideSelector(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);

		init();
	}

	private void init()
	{
		setBackgroundColor(0x44ffffff);

		paint = new Paint();
		paint.setColor(0xffa6a9aa);
		paint.setTextSize(32);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void setListView(ListView list)
	{
		this.list = list;
		// The adapter must implement SectionIndexer; sections are copied at this moment, so later
		// changes need another call before they show.
		selectionIndexer = (SectionIndexer) list.getAdapter();
		Object[] sections = selectionIndexer.getSections();
		this.sections = new String[sections.length];

		for (int i = 0; i < sections.length; i++)
			this.sections[i] = sections[i].toString();

		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		super.onTouchEvent(event);
		// Touch height maps onto the drawn section slots. With a padded height of 270 and 27
		// sections, y = 25 gives 2.5, so slot 2.
		float sectionPosition = (float) (int) event.getY() / getPaddedHeight() * sections.length;

		if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE)
		{
			if (selectionIndexer == null)
				selectionIndexer = (SectionIndexer) list.getAdapter();

			// A touch below the last slot or above the first one picks that slot.
			int section = Math.max(0, Math.min((int) sectionPosition, sections.length - 1));
			int position = selectionIndexer.getPositionForSection(section);

			// No row exists for that section, so the touch is consumed without scrolling.
			if (position == -1)
				return true;

			list.setSelection(position);
		}

		// Returning true for every event keeps MOVE events arriving after the DOWN, which is what
		// lets a drag along the strip keep scrolling.
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		if (sections != null)
		{
			// Each label's baseline sits at the bottom of its slot; with a padded height of 270
			// and 27 sections, the first baseline is at 10 and the last at 270.
			float sectionHeight = (float) getPaddedHeight() / sections.length;
			float sectionCenter = getMeasuredWidth() / 2;

			for (int i = 0; i < sections.length; i++)
				canvas.drawText(String.valueOf(sections[i]), sectionCenter, (i * sectionHeight) + sectionHeight, paint);
		}

		super.onDraw(canvas);
	}
	
	private int getPaddedHeight() {
		return getHeight() - BOTTOM_PADDING;
	}
}
