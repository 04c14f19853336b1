/*
 * STAND-IN for the crash-reporting service (Crashlytics) the app sends its log lines to. It
 * writes each line to Android's log under the tag "Crashlytics" instead.
 */
package nl.cyrator.stub;

import android.util.Log;

import nl.cyrator.logic.crashlytics.CrashlyticsTracker;

public class LogCrashlyticsTracker implements CrashlyticsTracker {

    private static final String TAG = "Crashlytics";

    @Override
    public void log(String message) {
        Log.w(TAG, message);
    }
}
