/*
 * A single no-argument callback, clicked(), that passes no data and returns nothing.
 */
package nl.cyrator.logic.menu;

public interface AdditionalMenuItemListener {

	void clicked();
}
