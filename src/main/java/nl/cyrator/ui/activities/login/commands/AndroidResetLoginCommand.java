/*
 * Puts the login screen back into its starting state. Both input fields are emptied, the error,
 * lockout and loading views are gone, and the intro text, inputs, button and links are visible.
 * reset runs this on the UI thread and sets visibility directly instead of animating, so the
 * change is immediate.
 */
package nl.cyrator.ui.activities.login.commands;

import android.view.View;
import android.widget.TextView;

import nl.cyrator.logic.screens.login.commands.ResetLoginCommand;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.login.AndroidLoginScreen;

public class AndroidResetLoginCommand implements ResetLoginCommand {

    private final AndroidLoginScreen screen;

    public AndroidResetLoginCommand(final AndroidLoginScreen screen) {
        this.screen = screen;
    }

    @Override
    public void reset() {
        screen.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((TextView)screen.findViewById(R.id.login_codeinput)).setText("");
                ((TextView)screen.findViewById(R.id.login_emailinput)).setText("");

                // Both outcome labels are hidden, so a reset after either a failed or a locked-out
                // attempt leaves neither one showing. login_text is made visible here because the
                // show-loading command hides it and the failure and lockout commands do not bring
                // it back.
                screen.findViewById(R.id.login_error).setVisibility(View.GONE);
                screen.findViewById(R.id.lockedOutLabel).setVisibility(View.GONE);
                screen.findViewById(R.id.login_loading).setVisibility(View.GONE);
                screen.findViewById(R.id.login_text).setVisibility(View.VISIBLE);
                screen.findViewById(R.id.login_codeinputwrapper).setVisibility(View.VISIBLE);
                screen.findViewById(R.id.login_emailinputwrapper).setVisibility(View.VISIBLE);
                screen.findViewById(R.id.login_button).setVisibility(View.VISIBLE);
                screen.findViewById(R.id.login_no_code).setVisibility(View.VISIBLE);
                screen.findViewById(R.id.info).setVisibility(View.VISIBLE);
            }
        });
    }
}
