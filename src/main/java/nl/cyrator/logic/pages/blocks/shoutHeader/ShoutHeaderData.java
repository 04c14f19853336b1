/*
 * Holds a shout header's values as read by the factory, unchecked and immutable; at is the raw
 * long from the "at" option, and lang may come from settings.
 */
package nl.cyrator.logic.pages.blocks.shoutHeader;

public class ShoutHeaderData {

    public final String title;
    public final String subtitle;
    public final long at;
    public final String lang;
    public final String customClass;

    public ShoutHeaderData(String title, String subtitle, long at, String lang, String customClass) {
        this.title = title;
        this.subtitle = subtitle;
        this.at = at;
        this.lang = lang;
        this.customClass = customClass;
    }
}
