/*
 * Android helpers: a check that some activity can handle an intent, and opening a pass file
 * through a content URI. openPassbook uses the check so that a missing handler makes it return
 * quietly instead of raising ActivityNotFoundException.
 */
package nl.cyrator.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Util {

    public static boolean isIntentAvailable(Context context, Intent intent) {
        // MATCH_DEFAULT_ONLY limits the check to activities that accept the default category,
        // which an implicit startActivity requires.
        return !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    /**
     * Writes the pass to the cache directory and opens it through the nl.cyrator.ui.passbook
     * FileProvider. Does nothing if writing fails or no installed app handles pkpass files.
     */
    public static void openPassbook(Activity activity, byte[] pass) {
        // Always the same name, so each call overwrites the previous pass.
        File file = new File(activity.getCacheDir(), "eticket.pkpass");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(pass);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        Uri uri = FileProvider.getUriForFile(activity, "nl.cyrator.ui.passbook", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.apple.pkpass");
        // Lets the receiving app read the cache file, which it could not reach otherwise.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (isIntentAvailable(activity, intent)) {
            activity.startActivity(intent);
        }
    }
}
