/*
 * Displays a page on the main screen.
 */
package nl.cyrator.ui.activities.main.commands;

import nl.cyrator.logic.pages.Page;
import nl.cyrator.logic.screens.main.commands.ShowPageCommand;
import nl.cyrator.ui.activities.main.AndroidMainScreen;

/**
 * Shows the page on the UI thread, so any thread may call it. processUrlHandler is not used here.
 */
public class AndroidShowPageCommand implements ShowPageCommand {

    private final AndroidMainScreen screen;

    public AndroidShowPageCommand(AndroidMainScreen screen) {
        this.screen = screen;
    }

    @Override
    public void showPage(final Page page, boolean processUrlHandler) {
        screen.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Delegates to the screen's own showPage, which therefore always runs on the UI
                // thread. The page is captured as final so the Runnable can read it after this
                // method has returned.
                screen.showPage(page);
            }
        });
    }
}
