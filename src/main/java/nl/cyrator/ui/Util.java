package nl.cyrator.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Small Android helpers shared by activities and views.
 */
public class Util {

    /**
     * True when some activity on the device can handle the intent.
     */
    public static boolean isIntentAvailable(Context context, Intent intent) {
        return !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }
}
