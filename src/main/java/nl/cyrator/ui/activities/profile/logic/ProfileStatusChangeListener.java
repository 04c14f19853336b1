/*
 * Turns profile outcomes into UI: a success banner, error dialogs, or finishing the activity.
 */
package nl.cyrator.ui.activities.profile.logic;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import nl.cyrator.logic.screens.profile.listeners.OnProfileStatusChangeListener;
import nl.cyrator.logic.settings.Language;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.profile.ProfileActivity;

/**
 * Shows profile save results and closes the profile. Expects the UI thread; ProfileChangeReceiver
 * posts save results through the ThreadHandler.
 */
public class ProfileStatusChangeListener implements OnProfileStatusChangeListener {

    private final ProfileActivity activity;

    public ProfileStatusChangeListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSaveSuccess(String message) {
        ((TextView) activity.findViewById(R.id.profile_success_label)).setText(message);
        // The success banner stays visible until an error or a required-field warning hides it.
        activity.findViewById(R.id.profile_success_container).setVisibility(View.VISIBLE);
    }

    @Override
    public void onSaveError(String message) {
        // The banner is hidden first so an earlier success message does not appear next to the new
        // error.
        activity.findViewById(R.id.profile_success_container).setVisibility(View.GONE);
        showDialog(message, Language.get("profile_profile_error_dialog_could_not_save_back_button_text"));
    }

    @Override
    public void onRequiredPropertyEmpty(String message) {
        activity.findViewById(R.id.profile_success_container).setVisibility(View.GONE);
        // This uses the same dialog title as a failed save; only the button text differs.
        showDialog(message, Language.get("profile_property_required_back_button_text"));
    }

    @Override
    public void onClose() {
        activity.finish();
    }

    /**
     * The single button only dismisses the dialog and runs no code, so the user stays on the
     * profile and can correct the input.
     */
    private void showDialog(String message, String button) {
        new AlertDialog.Builder(activity)
                .setTitle(Language.get("profile_profile_error_dialog_title"))
                .setMessage(message)
                .setPositiveButton(button, null)
                .show();
    }
}
