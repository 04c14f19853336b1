/*
 * Contract for a toggle's platform view; setState and showMessage are called by
 * ToggleChangeReceiver after each server reply.
 */
package nl.cyrator.logic.pages.blocks.toggle;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.toggle.receivers.ToggleChangeReceiver;

public interface ToggleView extends BlockView {

	void applyTheme(ToggleTheming theming);

	void showContent(String label, boolean state);

	void setState(boolean state);

	void showMessage(String title, String message);

	void listenForToggle(ToggleChangeReceiver receiver);

}
