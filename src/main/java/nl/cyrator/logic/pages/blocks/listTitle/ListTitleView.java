/*
 * Platform view contract for list titles: ListTitleBlock calls applyTheme, then showContent with
 * the title.
 */
package nl.cyrator.logic.pages.blocks.listTitle;

import nl.cyrator.logic.pages.blocks.BlockView;

public interface ListTitleView extends BlockView {

	void applyTheme(ListTitleTheming theming);

	void showContent(String title);

}
