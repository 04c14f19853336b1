package nl.cyrator.ui.activities.profile.listeners;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import nl.cyrator.ui.Util;
import nl.cyrator.ui.activities.profile.ProfileActivity;

public class ProfileDownloadPassbookClickListener implements View.OnClickListener {

    private final ProfileActivity activity;
    private final byte[] passbook;

    public ProfileDownloadPassbookClickListener(ProfileActivity activity, byte[] passbook) {
        this.activity = activity;
        this.passbook = passbook;
    }

    @Override
    public void onClick(View v) {
        File file = new File(activity.getCacheDir(), "eticket.pkpass");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(passbook);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        Uri uri = FileProvider.getUriForFile(activity, "nl.cyrator.ui.passbook", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.apple.pkpass");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (Util.isIntentAvailable(activity, intent)) {
            activity.startActivity(intent);
        }
    }
}
