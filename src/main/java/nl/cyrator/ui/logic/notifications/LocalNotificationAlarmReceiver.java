/*
 * Second stage of local notifications: the alarm set by AndroidLocalNotificationFactory.schedule
 * delivers its intent here, and the notification read from the extra is posted through a new
 * factory built on the receiver's context.
 */
package nl.cyrator.ui.logic.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import nl.cyrator.logic.notifications.local.LocalNotification;

/**
 * Shows a scheduled local notification when its alarm fires.
 */
public class LocalNotificationAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        LocalNotification notification = (LocalNotification) intent.getSerializableExtra(AndroidLocalNotificationFactory.EXTRA_NOTIFICATION);
        new AndroidLocalNotificationFactory(context).notifyNow(notification);
    }
}
