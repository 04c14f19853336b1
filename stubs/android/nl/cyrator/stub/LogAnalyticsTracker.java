/*
 * STAND-IN for the analytics service the app reports page views to. It writes each call to
 * Android's log under the tag "Analytics" instead.
 */
package nl.cyrator.stub;

import android.util.Log;

import nl.cyrator.logic.analytics.AnalyticsTracker;

public class LogAnalyticsTracker implements AnalyticsTracker {

    private static final String TAG = "Analytics";

    @Override
    public void initWithID(String id) {
        Log.i(TAG, "init " + id);
    }

    @Override
    public void trackPage(String page) {
        Log.i(TAG, "page " + page);
    }
}
