/*
 * Relays taps on side panel rows to a receiver as MenuItem objects.
 */
package nl.cyrator.ui.activities.main.commands;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import nl.cyrator.logic.menu.MenuItem;
import nl.cyrator.logic.screens.main.commands.ListenForMenuItemClickCommand;
import nl.cyrator.logic.screens.main.receivers.MenuItemClickReceiver;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainScreen;

/**
 * Passes the MenuItem of a clicked side panel row to the receiver.
 */
public class AndroidListenForMenuItemClickCommand implements ListenForMenuItemClickCommand {

    private final AndroidMainScreen screen;

    public AndroidListenForMenuItemClickCommand(AndroidMainScreen screen) {
        this.screen = screen;
    }

    @Override
    public void listen(final MenuItemClickReceiver receiver) {
        ((ListView) screen.findViewById(R.id.sidepanel_items)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition asks the list's adapter for the row's item, so every adapter
                // item must be a MenuItem or this cast throws ClassCastException. A ListView holds
                // only one item click listener, so a later listen call replaces the earlier one.
                receiver.clicked((MenuItem) parent.getItemAtPosition(position));
            }
        });
    }
}
