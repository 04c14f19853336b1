package nl.cyrator.logic.pages.blocks;

import java.io.Serializable;

/**
 * One block of a page.
 */
public interface ContentBlock extends Serializable {

	BlockView createContent(RuntimeDependencies dependencies);

	String getAlias();

	String getType();

}
