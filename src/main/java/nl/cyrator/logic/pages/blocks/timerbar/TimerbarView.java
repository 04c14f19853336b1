/*
 * View contract for a timer bar block: theming, start and end texts, and a progress fraction.
 */
package nl.cyrator.logic.pages.blocks.timerbar;

import nl.cyrator.logic.pages.blocks.BlockView;

public interface TimerbarView extends BlockView {

	void applyTheme(TimerbarTheming theming);

	void showTimes(String start, String end);

	void showFraction(float fraction);

}
