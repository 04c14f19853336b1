/*
 * Handles a locked-out login by hiding the loading view and bringing back the login form together
 * with lockedOutLabel. process posts the work to the UI thread and builds one SequentialAnimation
 * from two ParallelAnimation groups. The first holds a GoneAnimation on login_loading. The second
 * holds VisibleAnimation on the lockout label, both input wrappers, the button and the links, plus
 * a HeightAnimation on login_box. The failed-login command builds the same structure with
 * login_error in place of lockedOutLabel.
 */
package nl.cyrator.ui.activities.login.commands;

import nl.cyrator.logic.screens.login.commands.ProcessLockedOutLoginCommand;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.login.AndroidLoginScreen;
import nl.cyrator.ui.animations.NoopCallback;
import nl.cyrator.ui.animations.gone.GoneAnimation;
import nl.cyrator.ui.animations.height.HeightAnimation;
import nl.cyrator.ui.animations.parallel.ParallelAnimation;
import nl.cyrator.ui.animations.sequential.SequentialAnimation;
import nl.cyrator.ui.animations.visible.VisibleAnimation;

public class AndroidProcessLockoutLoginCommand implements ProcessLockedOutLoginCommand {

    private final AndroidLoginScreen screen;

    public AndroidProcessLockoutLoginCommand(final AndroidLoginScreen screen) {
        this.screen = screen;
    }

    @Override
    public void process() {
        // Posting through runOnUiThread lets process be called from any thread, because Android
        // only allows view changes on the UI thread.
        screen.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only lockedOutLabel is made visible, not login_error, so the two outcomes stay
                // distinguishable on screen.
                new SequentialAnimation(new ParallelAnimation(new GoneAnimation(screen.findViewById(R.id.login_loading))),
                        new ParallelAnimation(
                                new VisibleAnimation(screen.findViewById(R.id.lockedOutLabel)),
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
