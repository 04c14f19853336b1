/*
 * Two-stage flow: schedule puts the notification in a broadcast intent and sets an alarm; when it
 * fires, LocalNotificationAlarmReceiver calls notifyNow, which posts the system notification whose
 * tap opens LocalNotificationOpenActivity. The notification travels as a serializable extra under
 * EXTRA_NOTIFICATION in both intents.
 */
package nl.cyrator.ui.logic.notifications;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.notifications.local.LocalNotification;
import nl.cyrator.logic.notifications.local.LocalNotificationFactory;

/**
 * Schedules local notifications as alarms, shown by LocalNotificationAlarmReceiver. The item id
 * keys both alarm and notification, so a new one for the same item replaces the old. Showing one
 * raises the badge count.
 */
public class AndroidLocalNotificationFactory implements LocalNotificationFactory {

    /**
     * Package-visible so the alarm receiver and the open activity can read the notification back
     * with the same key.
     */
    static final String EXTRA_NOTIFICATION = "localNotification";
    private static final String CHANNEL_ID = "invitado";

    private final Context context;

    public AndroidLocalNotificationFactory(Context context) {
        // The application context is kept, so a factory made from an activity or receiver context
        // does not hold on to that context.
        this.context = context.getApplicationContext();
    }

    @Override
    public void schedule(LocalNotification notification) {
        Intent intent = new Intent(context, LocalNotificationAlarmReceiver.class);
        intent.putExtra(EXTRA_NOTIFICATION, notification);
        // The item id is the request code, and FLAG_UPDATE_CURRENT replaces the extras of a
        // matching pending intent, so scheduling item 7 twice leaves one alarm carrying the newer
        // notification.
        PendingIntent pending = PendingIntent.getBroadcast(context, notification.getItemId(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP reads getTime() as wall-clock milliseconds and wakes the device; set() is
        // inexact, so delivery may come somewhat later.
        alarms.set(AlarmManager.RTC_WAKEUP, notification.getTime(), pending);
    }

    @Override
    public void notifyNow(LocalNotification notification) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel whose id already exists leaves the existing one in place, so doing
        // this on every notification still keeps a single channel.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Event", NotificationManager.IMPORTANCE_DEFAULT));
        Notification.Builder builder = new Notification.Builder(context, CHANNEL_ID);

        // The tap intent carries the notification too, and it needs NEW_TASK because it is started
        // from outside any activity.
        Intent open = new Intent(context, LocalNotificationOpenActivity.class);
        open.putExtra(EXTRA_NOTIFICATION, notification);
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The badge is raised before building, so setNumber reads a count that already includes
        // this notification.
        InvitadoApplication.getInstance().incrementBadgeNumber(1);
        builder.setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(notification.getTitle())
                .setContentText(notification.getMessage())
                .setNumber(InvitadoApplication.getInstance().getLocalNotificationProvider().getBadgeNumber())
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, notification.getItemId(), open,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        manager.notify(notification.getItemId(), builder.build());
    }
}
