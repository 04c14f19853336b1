/*
 * Builds the view of a like button block. It picks the liked or unliked icon from the data's
 * status, shows it, and wires a click receiver that shares the same data object. The block has no
 * alias and reports the type "likeButton".
 */
package nl.cyrator.logic.pages.blocks.likeButton;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.blocks.likeButton.receivers.LikeButtonClickReceiver;

/**
 * Shows the liked or unliked icon for data.status; LikeButtonClickReceiver handles clicks.
 */
public class LikeButtonBlock implements ContentBlock {

	private static final long serialVersionUID = -8146407311560270917L;

	private final transient LikeButtonDependencies deps;
	private final transient LikeButtonData data;

	public LikeButtonBlock(LikeButtonDependencies deps, LikeButtonData data) {
		this.deps = deps;
		this.data = data;
	}

	@Override
	public BlockView createContent(RuntimeDependencies runtime) {
		LikeButtonView view = (LikeButtonView) runtime.factory.createLikeButtonFactory().createView();
		view.showContent(deps.imageProvider.provide(data.status ? data.likedIcon : data.unlikedIcon));
		// The receiver gets this same mutable data instance, so a status change made there is seen
		// by this block on its next createContent.
		view.listenForClick(new LikeButtonClickReceiver(deps, data, runtime, view));
		return view;
	}

	@Override
	public String getAlias() {
		return null;
	}

	@Override
	public String getType() {
		return "likeButton";
	}

}
