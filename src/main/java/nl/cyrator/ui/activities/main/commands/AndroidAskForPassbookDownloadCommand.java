package nl.cyrator.ui.activities.main.commands;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import nl.cyrator.logic.screens.main.MainScreenAskForPassbookDownload;
import nl.cyrator.logic.screens.main.commands.AskForPassbookDownloadCommand;
import nl.cyrator.ui.Util;
import nl.cyrator.ui.activities.main.AndroidMainScreen;

public class AndroidAskForPassbookDownloadCommand implements AskForPassbookDownloadCommand {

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
                        open(asker.yesClicked());
                    }
                })
                .setNeutralButton(laterButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        asker.laterClicked();
                    }
                })
                .setNegativeButton(dontAskAgainButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        asker.dontAskAgainClicked();
                    }
                })
                .show();
    }

    private void open(byte[] pass) {
        File file = new File(screen.getCacheDir(), "eticket.pkpass");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(pass);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        Uri uri = FileProvider.getUriForFile(screen, "nl.cyrator.ui.passbook", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.apple.pkpass");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (Util.isIntentAvailable(screen, intent)) {
            screen.startActivity(intent);
        }
    }
}
