/*
 * Switches the login screen into its loading state. show builds a SequentialAnimation whose first
 * ParallelAnimation group hides the error and lockout labels, the intro text, the inputs, the
 * button and a link with GoneAnimation. Its second group shows login_loading and runs a
 * HeightAnimation on login_box. The failed and locked-out commands build the opposite of this.
 */
package nl.cyrator.ui.activities.login.commands;

import nl.cyrator.logic.screens.login.commands.ShowLoadingLoginCommand;
import nl.cyrator.ui.R;
import nl.cyrator.ui.activities.login.AndroidLoginScreen;
import nl.cyrator.ui.animations.NoopCallback;
import nl.cyrator.ui.animations.gone.GoneAnimation;
import nl.cyrator.ui.animations.height.HeightAnimation;
import nl.cyrator.ui.animations.invisible.InvisibleAnimation;
import nl.cyrator.ui.animations.parallel.ParallelAnimation;
import nl.cyrator.ui.animations.sequential.SequentialAnimation;
import nl.cyrator.ui.animations.visible.VisibleAnimation;

public class AndroidShowLoadingLoginCommand implements ShowLoadingLoginCommand {

    private final AndroidLoginScreen screen;

    public AndroidShowLoadingLoginCommand(final AndroidLoginScreen screen) {
        this.screen = screen;
    }

    @Override
    public void show() {
        // Unlike the other login commands, show does not go through runOnUiThread, so it must be
        // called on the UI thread. info alone gets an InvisibleAnimation rather than a
        // GoneAnimation.
        new SequentialAnimation(new ParallelAnimation(
                new GoneAnimation(screen.findViewById(R.id.login_error)),
                new GoneAnimation(screen.findViewById(R.id.lockedOutLabel)),
                new GoneAnimation(screen.findViewById(R.id.login_text)),
                new GoneAnimation(screen.findViewById(R.id.login_codeinputwrapper)),
                new GoneAnimation(screen.findViewById(R.id.login_emailinputwrapper)),
                new GoneAnimation(screen.findViewById(R.id.login_button)),
                new GoneAnimation(screen.findViewById(R.id.login_no_code)),
                new InvisibleAnimation(screen.findViewById(R.id.info))
                ),
                new ParallelAnimation(
                        new VisibleAnimation(screen.findViewById(R.id.login_loading)),
                        new HeightAnimation(screen.findViewById(R.id.login_box))
                )
        ).execute(new NoopCallback());
    }
}
