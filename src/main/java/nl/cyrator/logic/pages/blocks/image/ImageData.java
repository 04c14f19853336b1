/*
 * Holds the parsed settings of one image block, shared by the block, its views and the lazy-load
 * callback. Most fields are final; lazyloaded is flipped after the first lazy load so later views
 * skip the placeholder path, while lazyLoad and placeHolder are left mutable.
 */
package nl.cyrator.logic.pages.blocks.image;

import java.io.Serializable;

public class ImageData implements Serializable {

	private static final long serialVersionUID = 6111881882052059015L;

	/**
	 * Starts false and is set to true only by the lazy-load updater in ImageBlock.
	 */
	public boolean lazyloaded = false;
	public final String url;
	public final boolean fullscreenAfterClick;
	public final boolean crop;
	public final int height;
	public final String backgroundColor;
	public final String customClass;
	public final String title;
	public final String subTitle;
	public boolean lazyLoad;
	public String placeHolder;

	public ImageData(String url, boolean fullscreenAfterClick, boolean crop, int height,
			String backgroundColor, String customClass, String title, String subTitle, boolean lazyLoad, String placeHolder) {
		this.url = url;
		this.fullscreenAfterClick = fullscreenAfterClick;
		this.crop = crop;
		this.height = height;
		this.backgroundColor = backgroundColor;
		this.customClass = customClass;
		this.title = title;
		this.subTitle = subTitle;
		this.lazyLoad = lazyLoad;
		this.placeHolder = placeHolder;
	}

}
