package nl.cyrator.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class Util {

    public static boolean isIntentAvailable(Context context, Intent intent) {
        return !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }
}
