/*
 * Builds a header view that shows a title, a subtitle and a readable age for a timestamp.
 * createContent themes and fills a view. It then schedules a ShoutHeaderRelativeAtTask on a timer
 * shared by all instances, giving it the handler, this block and the view, to run after 30
 * seconds. getRelativeAt turns the age in seconds into one of a set of fixed phrases in Dutch or
 * English, or into a formatted date once the age reaches two days.
 */
package nl.cyrator.logic.pages.blocks.shoutHeader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.Timer;

import nl.cyrator.logic.pages.blocks.BlockView;
import nl.cyrator.logic.pages.blocks.ContentBlock;
import nl.cyrator.logic.pages.blocks.RuntimeDependencies;
import nl.cyrator.logic.settings.Settings;

/**
 * The content block for a header block which displays the latest shout of the user.
 */
public class ShoutHeaderBlock implements ContentBlock {

    private static final long serialVersionUID = -5952029705936583838L;
    /**
     * Static, so a single timer thread serves every shout header block.
     */
    private static Timer timer = new Timer("Timer: shout header");
    /**
     * Marked transient, like data, so both are left out of Java serialization.
     */
    private final transient ShoutHeaderDependencies deps;
    private final transient ShoutHeaderData data;

    /**
     * Creates a new shout header content block.
     *
     * @param deps
     *            The dependencies for this content block.
     * @param data
     *            The data for this content block.
     */
    public ShoutHeaderBlock(final ShoutHeaderDependencies deps, final ShoutHeaderData data) {
        this.deps = deps;
        this.data = data;
    }

    @Override
    public BlockView createContent(final RuntimeDependencies runtimeDependencies) {
        final ShoutHeaderView view = (ShoutHeaderView)runtimeDependencies.factory.createShoutHeaderFactory().createView();
        view.applyTheme(new ShoutHeaderTheming(deps.themingProvider, data.customClass));
        view.showContent(data.title, data.subtitle);
        view.showAt(getRelativeAt());
        // 30000L milliseconds is 30 seconds; the task also receives the timer itself, along with
        // the handler, this block and the view.
        timer.schedule(new ShoutHeaderRelativeAtTask(timer, runtimeDependencies.handler, this, view), 30000L);
        return view;
    }

    /**
     * Gets a relative time from the pubDate set in the block.
     * @return String
     */
    public String getRelativeAt() {
        // data.at is compared here as Unix seconds and later multiplied by 1000 for Date, so it
        // must hold seconds, not milliseconds.
        long secondsSinceUnix = System.currentTimeMillis() / 1000L;
        // Thresholds are multiples of 30 seconds checked in ascending order, and the first bound
        // the age falls below wins. For example, an age of 400 s fails < 210 and passes < 450,
        // which gives "five minutes ago". A timestamp in the future gives a negative age and so
        // the first phrase. Only lang "NL" selects Dutch; any other value gives English.
        if (secondsSinceUnix - data.at < 30) {
            return data.lang.equals("NL") ? "een paar seconden geleden" : "a few seconds ago";
        } else if (secondsSinceUnix - data.at < 30 * 3) {
            return data.lang.equals("NL") ? "een minuut geleden" : "a minute ago";
        } else if (secondsSinceUnix - data.at < 30 * 7) {
            return data.lang.equals("NL") ? "twee minuten geleden" : "two minutes ago";
        } else if (secondsSinceUnix - data.at < 30 * 15) {
            return data.lang.equals("NL") ? "vijf minuten geleden" : "five minutes ago";
        } else if (secondsSinceUnix - data.at < 30 * 25) {
            return data.lang.equals("NL") ? "tien minuten geleden" : "ten minutes ago";
        } else if (secondsSinceUnix - data.at < 30 * 45) {
            return data.lang.equals("NL") ? "vijftien minuten geleden" : "fifteen minutes ago";
        } else if (secondsSinceUnix - data.at < 30 * 90) {
            return data.lang.equals("NL") ? "een half uur geleden" : "half an hour ago";
        } else if (secondsSinceUnix - data.at < 30 * 180) {
            return data.lang.equals("NL") ? "een uur geleden" : "an hour ago";
        } else if (secondsSinceUnix - data.at < 30 * 300) {
            return data.lang.equals("NL") ? "twee uur geleden" : "two hours ago";
        } else if (secondsSinceUnix - data.at < 30 * 540) {
            return data.lang.equals("NL") ? "drie uur geleden" : "three hours ago";
        } else if (secondsSinceUnix - data.at < 30 * 1080) {
            return data.lang.equals("NL") ? "zes uur geleden" : "six hours ago";
        } else if (secondsSinceUnix - data.at < 30 * 2160) {
            return data.lang.equals("NL") ? "twaalf uur geleden" : "twelve hours ago";
        } else if (secondsSinceUnix - data.at < 30 * 5760) {
            // 30 * 5760 is 172800 seconds, two days, so ages from 64800 s (18 hours) up to two
            // days read as a day ago.
            return data.lang.equals("NL") ? "een dag geleden" : "a day ago";
        } else {
            // The pattern and the time zone are read from Settings on every call that reaches this
            // branch.
            SimpleDateFormat formatter = new SimpleDateFormat(Settings.get("datetimeformat"));
            formatter.setTimeZone(TimeZone.getTimeZone(Settings.get("timezone")));
            String formattedTime = formatter.format(new Date(data.at * 1000L));
            // "true".equals means a missing setting leaves the formatted text unchanged.
            return "true".equals(Settings.get("ap_pm_lowercase")) ? formattedTime.toLowerCase() : formattedTime;
        }
    }

    @Override
    public String getAlias() {
        // This block has no alias and returns null.
        return null;
    }

    @Override
    public String getType() {
        return "shoutHeader";
    }
}
