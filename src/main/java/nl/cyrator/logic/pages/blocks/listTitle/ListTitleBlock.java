/*
 * Shows a section heading: createContent asks the factory for a list-title view, themes it with
 * the block's custom class and sets the title text. Each call creates a new view, and the block
 * holds no view state.
 */
package nl.cyrator.logic.pages.blocks.listTitle;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;

public class ListTitleBlock implements ContentBlock {

	private static final long serialVersionUID = -2914847584547046781L;

	private final ListTitleDependencies deps;
	private final ListTitleData data;

	public ListTitleBlock(ListTitleDependencies deps, ListTitleData data) {
		this.deps = deps;
		this.data = data;
	}

	public BlockView createContent(RuntimeDependencies dependencies) {
		ListTitleView view = (ListTitleView) dependencies.factory.createListTitleFactory().createView();
		view.applyTheme(new ListTitleTheming(deps.themingProvider, data.customClass));
		view.showContent(data.title);
		return view;
	}

	public String getAlias() {
		return null;
	}

	public String getType() {
		return "listTitle";
	}

}
