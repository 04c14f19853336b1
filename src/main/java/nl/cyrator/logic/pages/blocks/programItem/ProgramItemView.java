/*
 * Display contract for a program item: fill texts and icons, with start and end already formatted
 * as strings, apply theming, and show a subscription mark or an arrow when enabled.
 */
package nl.cyrator.logic.pages.blocks.programItem;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.pages.blocks.BlockView;

public interface ProgramItemView extends BlockView {

	void showContent(String title, String subTitle, String subsubTitle, Image subsubTitleIcon,
			Image subsubTitleContactIcon, String start, String end);

	void applyTheme(ProgramItemTheming theming);

	void enableSubscription();

	void enableArrow();

}
