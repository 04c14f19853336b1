/*
 * Serializable because Page and BlockCollection, which hold blocks, are Serializable.
 */
package nl.cyrator.logic.pages.blocks;

import java.io.Serializable;

public interface ContentBlock extends Serializable {

	BlockView createContent(RuntimeDependencies dependencies);

	String getAlias();

	String getType();

}
