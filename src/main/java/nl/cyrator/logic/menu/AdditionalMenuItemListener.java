package nl.cyrator.logic.menu;

/**
 * Told when its additional menu item is chosen.
 */
public interface AdditionalMenuItemListener {

	void clicked();
}
