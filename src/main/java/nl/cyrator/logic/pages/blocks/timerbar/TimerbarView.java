package nl.cyrator.logic.pages.blocks.timerbar;

import nl.cyrator.logic.pages.blocks.BlockView;

public interface TimerbarView extends BlockView {

	void applyTheme(TimerbarTheming theming);

	void showTimes(String start, String end);

	/**
	 * @param fraction The part of the time passed, 0.0 to 1.0.
	 */
	void showFraction(float fraction);

}
