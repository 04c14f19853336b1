/*
 * Contract the platform view fulfils for a floorplan block. FloorplanBlock drives it to theme
 * itself, draw the image with or without item shapes, limit zoom and focus an item. The click
 * receiver calls back into it to highlight items and to open or close their overlay.
 */
package nl.cyrator.logic.pages.blocks.floorplan;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.pages.blocks.floorplan.positioning.FloorplanItem;
import nl.cyrator.logic.pages.blocks.floorplan.positioning.FloorplanPositionClickReceiver;

public interface FloorplanView extends BlockView {

	void listenForPositionClick(FloorplanPositionClickReceiver receiver);

	void showImage(Image image);

	void showImageWithObjects(Image image, FloorplanItem[] items);

	void highlightItem(FloorplanItem item);

	void unHighlightItem();

	void closeOverlay();

	void showOverlay(BlockViewCollection blocks);

	void applyTheme(FloorplanTheming floorplanTheming);

	void centerAndZoom(int x, int y, int width, int height);
	
	void setMaxZoom(int maxZoom);
}
