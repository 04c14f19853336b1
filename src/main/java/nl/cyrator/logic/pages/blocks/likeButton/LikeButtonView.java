/*
 * Display contract for a like button: show the current icon and forward clicks to a receiver.
 */
package nl.cyrator.logic.pages.blocks.likeButton;

import nl.cyrator.logic.images.Image;
import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.likeButton.receivers.LikeButtonClickReceiver;

public interface LikeButtonView extends BlockView {

	void showContent(Image icon);

	void listenForClick(LikeButtonClickReceiver receiver);

}
