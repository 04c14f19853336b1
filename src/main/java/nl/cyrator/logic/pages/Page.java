/*
 * Serializable page contract; alias() is the key PageProvider stores pages under.
 */
package nl.cyrator.logic.pages;

import java.io.Serializable;

import nl.cyrator.logic.pages.blocks.BlockCollection;
import nl.cyrator.logic.pages.contexts.BaseContext;

public interface Page extends Serializable {

	String alias();

	String title();

	BlockCollection blocks();

	BaseContext context();

}
