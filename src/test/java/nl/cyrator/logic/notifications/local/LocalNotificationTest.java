/*
 * Follows local notifications from fetch to tap. A reload against the stub must leave two
 * notifications and two scheduled alarms. Posting the first one must show id 101 with its title
 * and raise the badge count. Replaying its tap intent through LocalNotificationOpenActivity must
 * reach listeners with byUser true and bring the badge back to 0.
 */
package nl.cyrator.logic.notifications.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import nl.cyrator.TestSupport;
import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.guests.Guest;
import nl.cyrator.logic.guests.GuestProvider;
import nl.cyrator.logic.notifications.Notification;
import nl.cyrator.logic.notifications.NotificationListener;
import nl.cyrator.ui.logic.notifications.AndroidLocalNotificationFactory;
import nl.cyrator.ui.logic.notifications.LocalNotificationOpenActivity;
import nl.cyrator.ui.logic.registry.AndroidRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocalNotificationTest {

	@Test
	public void fetchedNotificationsAreScheduledPostedAndOpenTheApp() {
		TestSupport.startServer();
		Application app = RuntimeEnvironment.getApplication();
		GuestProvider guests = new GuestProvider();
		// A guest with id 1 is saved in the guest provider handed to the notification provider
		// before reload runs.
		guests.save(new Guest(null, null, "", 1));
		AndroidLocalNotificationFactory factory = new AndroidLocalNotificationFactory(app);
		LocalNotificationProvider provider = new LocalNotificationProvider(
				new AndroidRegistry(app.getSharedPreferences("test", Context.MODE_PRIVATE)), factory, guests, app.getCacheDir().getAbsolutePath());

		provider.reload();
		assertEquals(2, provider.provide().size());
		// Each of the two notifications must have an alarm scheduled with the system alarm
		// service.
		assertEquals(2, shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().size());

		factory.notifyNow(provider.provide().get(0));
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		android.app.Notification posted = shadowOf(manager).getNotification(101);
		assertEquals("Keynote starts soon", shadowOf(posted).getContentTitle().toString());
		assertTrue(InvitadoApplication.getInstance().getLocalNotificationProvider().getBadgeNumber() > 0);

		final List<Notification> received = new ArrayList<Notification>();
		// Only notifications marked as opened by the user are recorded, so other deliveries during
		// the test do not end up in received.
		InvitadoApplication.getInstance().addNotificationListener(new NotificationListener() {
			@Override
			public void receivedNotification(Notification notification, boolean byUser) {
				if (byUser) {
					received.add(notification);
				}
			}
		});
		// The intent saved in the content intent is what the system would launch on a tap;
		// creating the activity with it replays that tap.
		Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
		assertEquals(LocalNotificationOpenActivity.class.getName(), tap.getComponent().getClassName());
		Robolectric.buildActivity(LocalNotificationOpenActivity.class, tap).create();
		assertEquals("program", received.get(0).getAction().getAlias());
		assertEquals(0, InvitadoApplication.getInstance().getLocalNotificationProvider().getBadgeNumber());
	}
}
