/*
 * Base for animations that fade a view out and leave it gone or invisible.
 */
package nl.cyrator.ui.animations;

import android.view.View;

/**
 * Fades a visible view out, then applies the end visibility and restores full alpha. A view that
 * is not visible gets the end visibility at once. A fade still running on the view is cancelled
 * and its callback never runs.
 */
public class FadeOutAnimation implements CustomAnimation {

    private final View view;
    private final int endVisibility;

    protected FadeOutAnimation(View view, int endVisibility) {
        this.view = view;
        this.endVisibility = endVisibility;
    }

    @Override
    public void execute(final CustomAnimationCallback callback) {
        // Cancelling first stops any fade already in progress, so two animations do not fight over
        // the alpha.
        view.animate().cancel();
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(endVisibility);
            callback.onFinish();
            return;
        }
        view.animate().alpha(0f).setDuration(DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(endVisibility);
                // Alpha goes back to 1 while the view is already hidden, so a later
                // VisibleAnimation or setVisibility call shows it fully opaque.
                view.setAlpha(1f);
                callback.onFinish();
            }
        });
    }
}
