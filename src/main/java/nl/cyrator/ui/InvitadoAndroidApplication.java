/*
 * Application entry for the Android build: onCreate runs once per process before any activity and
 * wires the platform pieces into the shared InvitadoApplication through its register methods. The
 * registry is created first because the device name and the logout receiver both use it.
 */
package nl.cyrator.ui;

import java.util.UUID;

import android.app.Application;
import android.content.Intent;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.registry.Registry;
import nl.cyrator.logic.screens.main.commands.MoveToLoginCommand;
import nl.cyrator.logic.screens.main.receivers.LogoutClickReceiver;
import nl.cyrator.stub.LogAnalyticsTracker;
import nl.cyrator.stub.LogCrashlyticsTracker;
import nl.cyrator.ui.activities.login.AndroidLoginScreen;
import nl.cyrator.ui.activities.main.AndroidMainCommandFactory;
import nl.cyrator.ui.logic.cache.AndroidCacheConfiguration;
import nl.cyrator.ui.logic.ibeacons.BeaconScanner;
import nl.cyrator.ui.logic.images.AndroidImageConfiguration;
import nl.cyrator.ui.logic.notifications.AndroidLocalNotificationFactory;
import nl.cyrator.ui.logic.registry.AndroidRegistry;
import nl.cyrator.ui.logic.theming.AndroidColorPicker;
import nl.cyrator.ui.logic.theming.AndroidFontPicker;

/**
 * Registers the Android implementations with InvitadoApplication before any screen starts, keeps
 * a device UUID in the "invitado" preferences and starts beacon scanning. Its logout receiver
 * opens the login screen in a new task.
 */
public class InvitadoAndroidApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        // One registry instance, backed by private preferences, is passed on so the device id and
        // the registry share one store.
        Registry registry = new AndroidRegistry(getSharedPreferences("invitado", MODE_PRIVATE));
        // Only the first run creates a UUID; later runs reuse the stored one, so the device name
        // stays the same across restarts.
        if (!registry.contains("deviceUUID")) {
            registry.setString("deviceUUID", UUID.randomUUID().toString());
        }

        InvitadoApplication.registerCacheConfiguration(new AndroidCacheConfiguration(getCacheDir()));
        InvitadoApplication.registerImageConfiguration(new AndroidImageConfiguration());
        InvitadoApplication.registerColorPicker(new AndroidColorPicker());
        InvitadoApplication.registerFontPicker(new AndroidFontPicker(getAssets()));
        InvitadoApplication.registerRegistry(registry);
        InvitadoApplication.registerAnalyticsTracker(new LogAnalyticsTracker());
        InvitadoApplication.registerCrashlyticsTracker(new LogCrashlyticsTracker());
        // Read back from the registry, which holds a UUID by now because of the check above.
        InvitadoApplication.registerDeviceName(registry.getString("deviceUUID", ""));
        InvitadoApplication.registerLocalNotificationFactory(new AndroidLocalNotificationFactory(this));
        // The factory is built with null and only its move-to-login command is replaced, so the
        // receiver opens the login screen using the application as context.
        InvitadoApplication.registerLogoutReceiver(new LogoutClickReceiver(new AndroidMainCommandFactory(null) {
            @Override
            public MoveToLoginCommand createMoveToLoginCommand() {
                return new MoveToLoginCommand() {
                    @Override
                    public void move() {
                        Intent intent = new Intent(InvitadoAndroidApplication.this, AndroidLoginScreen.class);
                        // NEW_TASK is needed to start an activity from a non-activity context, and
                        // CLEAR_TASK removes the existing task so back cannot return to screens
                        // from before the logout.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                };
            }
        }, registry));

        // Started with the application as context, so scanning is not tied to any one activity.
        new BeaconScanner().start(this);
    }
}
