/*
 * Like button state: the item id, its two icon names and the liked flag.
 */
package nl.cyrator.logic.pages.blocks.likeButton;

public class LikeButtonData {

	public final String id;
	/**
	 * The only mutable field; the block reads it to choose which icon to show.
	 */
	public boolean status;
	public final String likedIcon;
	public final String unlikedIcon;

	public LikeButtonData(String id, boolean status, String likedIcon, String unlikedIcon) {
		this.id = id;
		this.status = status;
		this.likedIcon = likedIcon;
		this.unlikedIcon = unlikedIcon;
	}

}
