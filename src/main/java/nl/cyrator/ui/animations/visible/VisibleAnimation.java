/*
 * Fades a hidden or partly transparent view in to full opacity.
 */
package nl.cyrator.ui.animations.visible;

import android.view.View;

import nl.cyrator.ui.animations.CustomAnimation;
import nl.cyrator.ui.animations.CustomAnimationCallback;

/**
 * Makes the view visible and fades it to full alpha; finishes at once if it already is. A fade
 * still running on the view is cancelled and its callback never runs.
 */
public class VisibleAnimation implements CustomAnimation {

    private final View view;

    public VisibleAnimation(View view) {
        this.view = view;
    }

    @Override
    public void execute(final CustomAnimationCallback callback) {
        view.animate().cancel();
        // "Fully shown" means visible with alpha 1. A visible view caught mid-fade still animates
        // up from its current alpha.
        if (view.getVisibility() == View.VISIBLE && view.getAlpha() == 1f) {
            callback.onFinish();
            return;
        }
        if (view.getVisibility() != View.VISIBLE) {
            // Alpha is set to zero before the view is shown, so it does not flash at its old
            // opacity for a frame.
            view.setAlpha(0f);
            view.setVisibility(View.VISIBLE);
        }
        view.animate().alpha(1f).setDuration(DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                callback.onFinish();
            }
        });
    }
}
