/*
 * Services a like button needs: images for its icons, and the guest provider whose id is sent with
 * status updates.
 */
package nl.cyrator.logic.pages.blocks.likeButton;

import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.images.ImageProvider;

public class LikeButtonDependencies {

	public final ImageProvider imageProvider;
	public final GuestProvider guestProvider;

	public LikeButtonDependencies(ImageProvider imageProvider, GuestProvider guestProvider) {
		this.imageProvider = imageProvider;
		this.guestProvider = guestProvider;
	}

}
