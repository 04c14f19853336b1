/*
 * Wires up the side panel menu on the main screen. showMenuItems fills the sidepanel_items list
 * with a fresh SidepanelAdapter, and toggleMenu opens or closes the drawer. listenForRefresh
 * attaches a SidePanelRefreshListener to the swipe-to-refresh layout. Its callback rebuilds the
 * list from the MenuRefreshReceiver's current menu and additional items.
 */
package nl.cyrator.ui.activities.main.commands;

import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.widget.ListView;

import nl.cyrator.logic.menu.AdditionalMenuItem;
import nl.cyrator.logic.menu.MenuItemCollection;
import nl.cyrator.logic.screens.main.commands.InitializeMenuCommand;
import nl.cyrator.logic.screens.main.receivers.MenuRefreshReceiver;
import nl.cyrator.logic.screens.main.receivers.MenuRefreshReceiverCallback;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainCommandFactory;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.activities.main.SidepanelAdapter;
import nl.cyrator.ui.activities.main.listeners.SidePanelRefreshListener;

public class AndroidInitializeMenuCommand implements InitializeMenuCommand {

    private final AndroidMainScreen screen;

    public AndroidInitializeMenuCommand(AndroidMainScreen screen) {
        this.screen = screen;
    }

    @Override
    public void showMenuItems(MenuItemCollection menuItems, AdditionalMenuItem ... additionalMenuItems) {
        ListView listView = (ListView) screen.findViewById(R.id.sidepanel_items);
        // A new adapter replaces any earlier one, so the old rows and any highlighted page are
        // dropped. A highlight has to be set again through highlight.
        SidepanelAdapter sidepanelAdapter = SidepanelAdapter.create(screen, menuItems);

        listView.setAdapter(sidepanelAdapter);

        // Additional items go after the regular ones, in argument order. When none are passed, the
        // list holds only the regular items.
        for (AdditionalMenuItem additionalMenuItem : additionalMenuItems) {
            sidepanelAdapter.addAdditionalItem(additionalMenuItem);
        }
    }

    @Override
    public void toggleMenu() {
        DrawerLayout drawerLayout = (DrawerLayout) screen.findViewById(R.id.sidepanel_layout);
        // The drawer closes if it is open and opens otherwise, so repeated calls alternate.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        } else {
            drawerLayout.openDrawer(Gravity.LEFT);
        }
    }

    @Override
    public void listenForRefresh(final MenuRefreshReceiver menuRefreshReceiver) {
        final SwipeRefreshLayout refreshable = (SwipeRefreshLayout) screen.findViewById(R.id.menu_refreshable);
        // The callback given to SidePanelRefreshListener does its view work through runOnUiThread,
        // so it can be invoked from any thread.
        refreshable.setOnRefreshListener(new SidePanelRefreshListener(menuRefreshReceiver, new MenuRefreshReceiverCallback() {
            @Override
            public void run() {
                screen.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The refresh indicator is stopped first. The list is then rebuilt the
                        // same way showMenuItems does, reading the collection and additional items
                        // from the receiver at this moment.
                        refreshable.setRefreshing(false);
                        ListView listView = (ListView) screen.findViewById(R.id.sidepanel_items);
                        SidepanelAdapter sidepanelAdapter = SidepanelAdapter.create(screen, menuRefreshReceiver.getMenuItemCollection());

                        listView.setAdapter(sidepanelAdapter);

                        // A new AndroidMainCommandFactory for this screen is created on every
                        // refresh and passed to the receiver, which returns the additional items
                        // to append.
                        for (AdditionalMenuItem additionalMenuItem : menuRefreshReceiver.getAdditionalMenuItems(new AndroidMainCommandFactory(screen))) {
                            sidepanelAdapter.addAdditionalItem(additionalMenuItem);
                        }
                    }
                });
            }
        }));
    }
}
