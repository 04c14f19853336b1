/*
 * Builds the on-screen toggle from parsed data: a view from the runtime factory is themed, filled
 * with label and state, then given a ToggleChangeReceiver that handles each flip of the switch.
 */
package nl.cyrator.logic.pages.blocks.toggle;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.blocks.toggle.receivers.ToggleChangeReceiver;

/**
 * Switch with a label. Each change is posted to the server and the switch is turned back if the
 * call fails.
 */
public class ToggleBlock implements ContentBlock {

	private static final long serialVersionUID = 2630915844512395117L;

	/**
	 * Transient, so if the block is serialized neither deps nor data is written, and both come
	 * back null after deserialization.
	 */
	private final transient ToggleDependencies deps;
	private final transient ToggleData data;

	public ToggleBlock(ToggleDependencies deps, ToggleData data) {
		this.deps = deps;
		this.data = data;
	}

	@Override
	public BlockView createContent(RuntimeDependencies runtime) {
		// The cast throws ClassCastException if the toggle factory returns some other kind of
		// view.
		ToggleView view = (ToggleView) runtime.factory.createToggleFactory().createView();
		view.applyTheme(new ToggleTheming(deps.themingProvider, data.customClass));
		view.showContent(data.label, data.state);
		view.listenForToggle(new ToggleChangeReceiver(deps, data, runtime, view));
		return view;
	}

	@Override
	public String getAlias() {
		return null;
	}

	@Override
	public String getType() {
		return "toggle";
	}

}
