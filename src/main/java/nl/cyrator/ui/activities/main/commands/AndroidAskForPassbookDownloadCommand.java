/*
 * Shows a three-button dialog about downloading the passbook and sends each choice back to the
 * asker. Yes asks the asker for the passbook bytes and opens them, later does nothing, and don't
 * ask again only notifies the asker.
 */
package nl.cyrator.ui.activities.main.commands;

import android.app.AlertDialog;
import android.content.DialogInterface;

import nl.cyrator.logic.screens.main.MainScreenAskForPassbookDownload;
import nl.cyrator.logic.screens.main.commands.AskForPassbookDownloadCommand;
import nl.cyrator.ui.Util;
import nl.cyrator.ui.activities.main.AndroidMainScreen;

/**
 * Builds the dialog directly, so it must run on the UI thread. Later only closes it; "don't ask
 * again" is stored by the asker.
 */
public class AndroidAskForPassbookDownloadCommand implements AskForPassbookDownloadCommand {

    /**
     * The activity serves both as the dialog's context and as the context for opening the
     * passbook.
     */
    private final AndroidMainScreen screen;

    public AndroidAskForPassbookDownloadCommand(AndroidMainScreen screen) {
        this.screen = screen;
    }

    @Override
    public void ask(String title, String message, String yesButton, String laterButton, String dontAskAgainButton,
                    final MainScreenAskForPassbookDownload asker) {
        new AlertDialog.Builder(screen)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(yesButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // yesClicked() supplies the bytes that go straight to Util.openPassbook,
                        // so the asker must return them synchronously on the UI thread, where the
                        // click arrives.
                        Util.openPassbook(screen, asker.yesClicked());
                    }
                })
                .setNeutralButton(laterButton, null)
                .setNegativeButton(dontAskAgainButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        asker.dontAskAgainClicked();
                    }
                })
                .show();
    }
}
