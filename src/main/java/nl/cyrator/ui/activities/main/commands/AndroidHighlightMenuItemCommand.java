/*
 * Marks the side panel row for a given page as highlighted by delegating to the list's
 * SidepanelAdapter, with the lookup deferred to the UI thread.
 */
package nl.cyrator.ui.activities.main.commands;

import android.widget.ListView;

import nl.cyrator.logic.pages.Page;
import nl.cyrator.logic.screens.main.commands.HighlightMenuItemCommand;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.activities.main.SidepanelAdapter;

/**
 * Posts to the UI thread, so any thread may call it. The side panel list must hold a
 * SidepanelAdapter.
 */
public class AndroidHighlightMenuItemCommand implements HighlightMenuItemCommand {

    private final AndroidMainScreen screen;

    public AndroidHighlightMenuItemCommand(AndroidMainScreen screen) {
        this.screen = screen;
    }

    @Override
    public void highlightPage(final Page page) {
        // The view lookup and the adapter cast happen inside the Runnable, so they run on the UI
        // thread even when a background thread calls this method.
        screen.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((SidepanelAdapter) ((ListView) screen.findViewById(R.id.sidepanel_items)).getAdapter()).highlight(page);
            }
        });
    }
}
