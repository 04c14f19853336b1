/*
 * Asks whether to open the page linked to a notification and reports the answer through the
 * callback. The dialog is built and shown on the UI thread, whatever thread ask() is called from.
 * Its message is the title of the notification's action. OK highlights the page in the menu and
 * shows it, using a new AndroidMainCommandFactory, and only then calls okClicked; Cancel only
 * calls cancelClicked and leaves the current page as it is.
 */
package nl.cyrator.ui.activities.main.commands;

import android.app.AlertDialog;
import android.content.DialogInterface;

import nl.cyrator.logic.notifications.Notification;
import nl.cyrator.logic.pages.Page;
import nl.cyrator.logic.screens.main.AskForConsentCommandCallback;
import nl.cyrator.logic.screens.main.commands.AskForConsentCommand;
import nl.cyrator.ui.activities.main.AndroidMainScreen;
import nl.cyrator.ui.activities.main.AndroidMainCommandFactory;

/**
 * Asks on the UI thread whether to open a notification's page. OK highlights and shows the page
 * before the callback runs.
 */
public class AndroidAskForConsentCommand implements AskForConsentCommand {

    private final AndroidMainScreen screen;

    public AndroidAskForConsentCommand(AndroidMainScreen screen) {
        this.screen = screen;
    }

    @Override
    public void ask(final Notification notification, final Page page, final String title, final String okButton, final String cancelButton,
                    final AskForConsentCommandCallback callback) {
        // AlertDialog must be built and shown on the UI thread, so the work is posted there.
        screen.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(screen)
                        .setTitle(title)
                        .setMessage(notification.getAction().getTitle())
                        .setPositiveButton(okButton, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // A new factory is built on each click instead of keeping one,
                                // since only the screen reference is needed.
                                AndroidMainCommandFactory factory = new AndroidMainCommandFactory(screen);
                                // The page is highlighted before it is shown, so the menu already
                                // marks the page when its content appears.
                                factory.createHighlightMenuItemCommand().highlightPage(page);
                                factory.createShowPageCommand().showPage(page, false);
                                callback.okClicked();
                            }
                        })
                        .setNegativeButton(cancelButton, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Dismissing the dialog with Back or by touching outside it calls
                                // neither callback, because no cancel listener is set.
                                callback.cancelClicked();
                            }
                        })
                        .show();
            }
        });
    }
}
