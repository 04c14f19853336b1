/*
 * Chains animations so each one starts only after the previous one has finished.
 */
package nl.cyrator.ui.animations.sequential;

import nl.cyrator.ui.animations.CustomAnimation;
import nl.cyrator.ui.animations.CustomAnimationCallback;

/**
 * Runs the animations one after another, each starting when the previous one calls back.
 */
public class SequentialAnimation implements CustomAnimation {

    private final CustomAnimation[] animations;

    public SequentialAnimation(CustomAnimation... animations) {
        this.animations = animations;
    }

    @Override
    public void execute(CustomAnimationCallback callback) {
        run(0, callback);
    }

    private void run(final int index, final CustomAnimationCallback callback) {
        // Reaching the end reports completion, which happens at once for an empty list. With three
        // animations, run goes through 0, 1, 2 and 3, and calls back at 3.
        if (index == animations.length) {
            callback.onFinish();
            return;
        }
        animations[index].execute(new CustomAnimationCallback() {
            @Override
            public void onFinish() {
                // Each step is started from the previous step's callback rather than from a loop.
                run(index + 1, callback);
            }
        });
    }
}
