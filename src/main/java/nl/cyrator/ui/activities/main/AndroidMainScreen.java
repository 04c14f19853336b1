/*
 * Main activity holding the side panel and the page area; it builds MainScreen through
 * InvitadoApplication with a command factory and thread handler bound to this activity. Lifecycle
 * calls are forwarded in order: resume refreshes the profile and marks the screen active, pause
 * marks it inactive, and destroy cancels timers. showPage builds a content screen for each page
 * and closes the drawer.
 */
package nl.cyrator.ui.activities.main;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;

import nl.cyrator.logic.InvitadoApplication;
import nl.cyrator.logic.pages.Page;
import nl.cyrator.logic.screens.main.MainScreen;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.commands.AndroidInitializeProfileCommand;
import nl.cyrator.ui.blocks.AndroidThreadHandler;
import nl.cyrator.ui.blocks.AndroidViewFactoryFactory;

/**
 * Main activity with side panel and page area. onDestroy clears the MainScreen that
 * InvitadoApplication caches, so the next onCreate builds a new one.
 */
public class AndroidMainScreen extends FragmentActivity {

    private MainScreen screen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        screen = InvitadoApplication.getInstance().createMainScreen(new AndroidMainCommandFactory(this), new AndroidThreadHandler(this));
        // Must run after setContentView, because the commands MainScreen issues find their views
        // in activity_main.
        screen.onCreate(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the guest, so profile edits show in the side panel after returning.
        new AndroidInitializeProfileCommand(this).showGuest(screen.getGuest());
        // The profile is refreshed before the screen is marked active.
        screen.mainScreenBecameActive();
    }

    @Override
    protected void onPause() {
        // The screen is marked inactive before super.onPause, mirroring onResume, where super runs
        // first.
        screen.mainScreenBecameInActive();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Timers are cancelled before the cached screen is cleared, so none fire against the
        // activity being destroyed.
        screen.cancelAllTimers();
        InvitadoApplication.getInstance().reset();
        super.onDestroy();
    }

    /**
     * Each call creates a fresh content screen with its own factories, and only after the page has
     * been shown does it close the drawer on the left edge.
     */
    public void showPage(Page page) {
        InvitadoApplication.getInstance().createContentScreen(new AndroidContentCommandFactory(this),
                new AndroidViewFactoryFactory(this), new AndroidThreadHandler(this)).showPage(page);
        ((DrawerLayout) findViewById(R.id.sidepanel_layout)).closeDrawer(Gravity.LEFT);
    }
}
