/*
 * A content block that groups nested blocks inside one themed wrapper view. createContent gets a
 * view from the runtime factory, themes it with the block's custom class, then fills it with the
 * views that its child collection creates from the same dependencies.
 */
package nl.cyrator.logic.pages.blocks.wrapper;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.BlockViewCollection;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;

public class WrapperBlock implements ContentBlock {

	private static final long serialVersionUID = 4500414722115605596L;

	/**
	 * Both fields are transient, so Java serialization of this block writes neither its data nor
	 * its dependencies.
	 */
	public final transient WrapperData data;
	private final transient WrapperDependencies deps;

	public WrapperBlock(WrapperDependencies deps, WrapperData data){
		this.deps = deps;
		this.data = data;
	}

	@Override
	public BlockView createContent(RuntimeDependencies dependencies) {
		WrapperView view = (WrapperView) dependencies.factory.createWrapperFactory().createView();

		view.applyTheme(new WrapperTheming(deps.themingProvider, data.customClass));

		BlockViewCollection views = data.blocks.createContent(dependencies);
		view.showBlocks(views);

		return view;
	}

	@Override
	public String getAlias() {
		return null;
	}

	@Override
	public String getType() {
		return "wrapper";
	}

}
