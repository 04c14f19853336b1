/*
 * Connects a SwipeRefreshLayout pull gesture to a menu reload.
 */
package nl.cyrator.ui.activities.main.listeners;

import android.support.v4.widget.SwipeRefreshLayout;

import nl.cyrator.logic.screens.main.receivers.MenuRefreshReceiver;
import nl.cyrator.logic.screens.main.receivers.MenuRefreshReceiverCallback;

/**
 * Reloads the menu on pull-to-refresh. The callback runs on the reload thread, not the UI thread.
 */
public class SidePanelRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final MenuRefreshReceiver receiver;
    /**
     * Set once at construction and passed unchanged to every refresh, so one callback object
     * serves all reloads.
     */
    private final MenuRefreshReceiverCallback callback;

    public SidePanelRefreshListener(MenuRefreshReceiver receiver, MenuRefreshReceiverCallback callback) {
        this.receiver = receiver;
        this.callback = callback;
    }

    @Override
    public void onRefresh() {
        // SwipeRefreshLayout calls this on the UI thread once for each completed pull.
        receiver.refresh(callback);
    }
}
