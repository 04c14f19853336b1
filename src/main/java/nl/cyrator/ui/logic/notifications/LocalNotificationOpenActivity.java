/*
 * Final stage of the local notification flow, started when the user taps one: it hands the
 * notification to the application, then brings the app's launcher activity forward and closes
 * itself.
 */
package nl.cyrator.ui.logic.notifications;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.notifications.local.LocalNotification;

/**
 * Opened from a local notification: clears the badge, hands the notification to the app and starts
 * the launcher activity. It shows no UI of its own.
 */
public class LocalNotificationOpenActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocalNotification notification = (LocalNotification) getIntent().getSerializableExtra(AndroidLocalNotificationFactory.EXTRA_NOTIFICATION);

        InvitadoApplication.getInstance().resetBadgeNumber();
        // The notification is converted with toNotification twice: once stored as pending, once
        // reported to the application with true.
        InvitadoApplication.getInstance().setPendingNotification(notification.toNotification());
        InvitadoApplication.getInstance().receivedNotification(notification.toNotification(), true);

        // If the package has no launch intent, nothing starts and the activity still finishes;
        // RESET_TASK_IF_NEEDED brings an existing app task forward instead of stacking a new one.
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launch != null) {
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            startActivity(launch);
        }
        // Finished immediately, so this activity does not stay in the back stack.
        finish();
    }
}
