/*
 * Handles a tap on a like button by toggling the shared like status, updating the icon at once,
 * then starting an API call with the changed data.
 */
package nl.cyrator.logic.pages.blocks.likeButton.receivers;

import com.google.j2objc.annotations.Weak;

import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.pages.blocks.likeButton.LikeButtonData;
import nl.cyrator.logic.pages.blocks.likeButton.LikeButtonDependencies;
import nl.cyrator.logic.pages.blocks.likeButton.LikeButtonView;
import nl.cyrator.logic.pages.blocks.likeButton.api.UpdateLikeStatusApiCall;

public class LikeButtonClickReceiver {

	private final LikeButtonDependencies deps;
	private final LikeButtonData data;
	private final RuntimeDependencies runDeps;
	/**
	 * Marked weak so the translated Objective-C code holds no strong reference to the view.
	 */
	@Weak
	private final LikeButtonView view;

	public LikeButtonClickReceiver(LikeButtonDependencies deps, LikeButtonData data, RuntimeDependencies runDeps, LikeButtonView view) {
		this.deps = deps;
		this.data = data;
		this.runDeps = runDeps;
		this.view = view;
	}

	public void onClick() {
		// The status flips before the call, so the icon shows the new state immediately and the
		// API call is handed data already holding the new value.
		data.status = !data.status;
		view.showContent(deps.imageProvider.provide(data.status ? data.likedIcon : data.unlikedIcon));
		new UpdateLikeStatusApiCall(deps, data, runDeps).start();
	}

}
