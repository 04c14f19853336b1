package nl.cyrator.logic.pages.blocks.floorplan.positioning;

import com.google.j2objc.annotations.Weak;

import java.util.Map;

import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.blocks.floorplan.FloorplanView;

public class FloorplanPositionClickReceiver {

	/**
	 * j2objc annotation: the translated code holds the view weakly, because the view also holds
	 * this receiver.
	 */
	@Weak private final FloorplanView view;
	private final Map<String, FloorplanItem> items;
	private FloorplanItem currentItem;
	private final RuntimeDependencies runDeps;

	public FloorplanPositionClickReceiver(RuntimeDependencies runDeps,
			FloorplanView view, Map<String, FloorplanItem> items) {
		this.runDeps = runDeps;
		this.view = view;
		this.items = items;
	}

	public void click(int x, int y) {
		final FloorplanPoint point = new FloorplanPoint(x, y);
		// With overlapping items, the first match in HashMap iteration order wins.
		for (FloorplanItem item : items.values()) {
			if (item.contains(point)) {
				if(item != currentItem) {
					currentItem = item;
					// The runnable reads currentItem when it runs, so a later click before then
					// changes which item it shows, and a click outside before then shows none.
					runDeps.handler.run(new Runnable() {
						
						@Override
						public void run() {
							if (currentItem == null) {
								return;
							}
							view.unHighlightItem();
							view.highlightItem(currentItem);
							view.showOverlay(currentItem.createContent(runDeps));
						}
					});
					return;
				}
			}
		}
		// Clicking outside any item, or on the current item again, closes the overlay
		view.unHighlightItem();
		view.closeOverlay();
		currentItem = null;
	}
}
