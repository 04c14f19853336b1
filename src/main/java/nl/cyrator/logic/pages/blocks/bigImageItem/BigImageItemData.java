/*
 * Holds one big-image item's content and settings. The block and its lazy-load updater share this
 * object.
 */
package nl.cyrator.logic.pages.blocks.bigImageItem;

public class BigImageItemData {

    public final String image;
    public final String title;
    public final String subtitle;
    public final int imageSize;
    public final String customClass;
    public boolean lazyLoad;
    public String placeHolder;

    /**
     * Set to true by the lazy-load updater once the real image has replaced the placeholder, after
     * which the block skips lazy loading.
     */
    public boolean lazyloaded = false;

    public BigImageItemData(String image,
                            String title,
                            String subtitle,
                            int imageSize,
                            String customClass,
                            boolean lazyLoad,
                            String placeHolder)
    {
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.imageSize = imageSize;
        this.customClass = customClass;
        this.lazyLoad = lazyLoad;
        this.placeHolder = placeHolder;
    }
}
