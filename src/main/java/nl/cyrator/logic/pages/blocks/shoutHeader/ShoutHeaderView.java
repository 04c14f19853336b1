/*
 * Display contract for a shout header; showAt is called again on each timed refresh.
 */
package nl.cyrator.logic.pages.blocks.shoutHeader;

import nl.cyrator.logic.pages.blocks.BlockView;

public interface ShoutHeaderView extends BlockView {

    void applyTheme(ShoutHeaderTheming theming);

    void showContent(String title, String subtitle);

    void showAt(String at);
}
