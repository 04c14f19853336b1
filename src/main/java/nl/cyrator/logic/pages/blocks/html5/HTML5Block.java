/*
 * Builds an HTML5 view from the runtime factory, applies theming for data.customClass, then loads
 * at most one source.
 */
package nl.cyrator.logic.pages.blocks.html5;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;

/**
 * Shows data.content when set, otherwise loads data.url with data.headers.
 */
public class HTML5Block implements ContentBlock {

	private static final long serialVersionUID = -8151300745212404541L;

	/**
	 * Both fields are transient, so serializing the block writes neither deps nor data.
	 */
	private final transient HTML5Dependencies deps;
	private final transient HTML5Data data;

	public HTML5Block(HTML5Dependencies deps, HTML5Data data) {
		this.deps = deps;
		this.data = data;
	}

	@Override
	public BlockView createContent(RuntimeDependencies dependencies) {
		HTML5View view = (HTML5View) dependencies.factory.createHTML5Factory().createView();
		view.applyTheme(new HTML5Theming(deps.themingProvider, data.customClass));
		// content takes priority over url. With both null, the view is themed but shows nothing.
		if (data.content != null)
			view.showContent(data.content);
		else if (data.url != null)
			view.showURL(data.url, data.headers);
		return view;
	}

	@Override
	public String getAlias() {
		return null;
	}

	@Override
	public String getType() {
		return "html5";
	}

}
