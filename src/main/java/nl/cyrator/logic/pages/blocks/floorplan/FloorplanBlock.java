/*
 * Builds the view for one floorplan block from parsed data: it themes the view, draws the image
 * either alone or with the item shapes, routes clicks to a receiver that shares the same item map,
 * and sets the zoom limit. When the page is opened with a "floorplanItemAlias" target parameter,
 * it also schedules a task through the runtime handler that highlights that item, opens its
 * overlay and centers the view on it.
 */
package nl.cyrator.logic.pages.blocks.floorplan;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.blocks.floorplan.positioning.FloorplanItem;
import nl.cyrator.logic.pages.blocks.floorplan.positioning.FloorplanPositionClickReceiver;

public class FloorplanBlock implements ContentBlock {

	private static final long serialVersionUID = 7602292437635577535L;
	/**
	 * Both fields are transient, so a serialized block carries neither its dependencies nor its
	 * data.
	 */
	private final transient FloorplanDependencies deps;
	private final transient FloorplanData data;

	public FloorplanBlock(FloorplanDependencies deps, FloorplanData data) {
		this.deps = deps;
		this.data = data;

	}

	@Override
	public BlockView createContent(final RuntimeDependencies runDeps) {
		final FloorplanView view = (FloorplanView) runDeps.factory.createFloorplanFactory()
				.createView();
		view.applyTheme(new FloorplanTheming(deps.themingProvider, data.customClass));
		if (data.drawObjects) {
			// Items are copied into an array in the map's value iteration order, and x tracks the
			// next free slot.
			FloorplanItem[] items = new FloorplanItem[data.items.size()];

			int x = 0;
			for (FloorplanItem item : data.items.values()) {
				items[x] = item;
				++x;
			}
			view.showImageWithObjects(
					deps.imageProvider.provide(data.image, 0, 0), items);
		} else {
			view.showImage(deps.imageProvider.provide(data.image, 0, 0));
		}

		view.listenForPositionClick(new FloorplanPositionClickReceiver(runDeps,
				view, data.items));
		if (runDeps.context.targetParameters().containsKey("floorplanItemAlias")) {
			runDeps.handler.run(new Runnable() {

				@Override
				public void run() {
					FloorplanItem item = data.items.get(runDeps.context
							.targetParameters().get("floorplanItemAlias"));
					// An alias that matches no item leaves the view as it is, with nothing
					// highlighted and no overlay.
					if (item == null) {
						return;
					}
					view.highlightItem(item);
					view.showOverlay(item.createContent(runDeps));

					// The zoom box is the item's stored width and height, which the factory makes
					// four times the polygon's span.
					view.centerAndZoom(item.getCenter().x, item.getCenter().y, item.getWidth(), item.getHeight());

				}
			});

		}
		view.setMaxZoom(data.maxZoom);
		return view;
	}

	@Override
	public String getAlias() {
		return null;
	}

	@Override
	public String getType() {
		return "floorplan";
	}
}
