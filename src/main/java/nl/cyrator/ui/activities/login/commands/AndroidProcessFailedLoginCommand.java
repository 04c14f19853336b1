/*
 * Swaps the loading indicator on the login screen back out for the form and the error label after
 * a failed login. process builds one SequentialAnimation from two ParallelAnimation groups. The
 * first group holds only a GoneAnimation on login_loading. The second holds VisibleAnimation on
 * login_error, both input wrappers, the button and links, plus a HeightAnimation on login_box.
 * Each view is looked up by id when the Runnable runs.
 */
package nl.cyrator.ui.activities.login.commands;

import nl.cyrator.logic.screens.login.commands.ProcessFailedLoginCommand;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.login.AndroidLoginScreen;
import nl.cyrator.ui.animations.NoopCallback;
import nl.cyrator.ui.animations.gone.GoneAnimation;
import nl.cyrator.ui.animations.height.HeightAnimation;
import nl.cyrator.ui.animations.parallel.ParallelAnimation;
import nl.cyrator.ui.animations.sequential.SequentialAnimation;
import nl.cyrator.ui.animations.visible.VisibleAnimation;

public class AndroidProcessFailedLoginCommand implements ProcessFailedLoginCommand {

    private final AndroidLoginScreen screen;

    public AndroidProcessFailedLoginCommand(final AndroidLoginScreen screen) {
        this.screen = screen;
    }

    @Override
    public void process() {
        // process may be called from a thread other than the UI thread, and Android views may only
        // be changed on that thread, so all view work is posted through runOnUiThread.
        screen.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The error label shown here is login_error, so the user sees the failure message
                // next to the inputs again.
                new SequentialAnimation(new ParallelAnimation(new GoneAnimation(screen.findViewById(R.id.login_loading))),
                        new ParallelAnimation(
                                new VisibleAnimation(screen.findViewById(R.id.login_error)),
                                new VisibleAnimation(screen.findViewById(R.id.login_codeinputwrapper)),
                                new VisibleAnimation(screen.findViewById(R.id.login_emailinputwrapper)),
                                new VisibleAnimation(screen.findViewById(R.id.login_button)),
                                new VisibleAnimation(screen.findViewById(R.id.login_no_code)),
                                new VisibleAnimation(screen.findViewById(R.id.info)),
                                new HeightAnimation(screen.findViewById(R.id.login_box))
                        )
                ).execute(new NoopCallback());
            }
        });
    }
}
