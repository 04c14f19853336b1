/*
 * Combines several animations so they run together and complete as one.
 */
package nl.cyrator.ui.animations.parallel;

import nl.cyrator.ui.animations.CustomAnimation;
import nl.cyrator.ui.animations.CustomAnimationCallback;

/**
 * Starts all animations at once and calls back when the last one has finished, or at once when
 * there are none.
 */
public class ParallelAnimation implements CustomAnimation {

    private final CustomAnimation[] animations;
    /**
     * Counts the children that have reported finishing in the current run; each execute resets it
     * to zero.
     */
    private int finished;

    public ParallelAnimation(CustomAnimation... animations) {
        this.animations = animations;
    }

    @Override
    public void execute(final CustomAnimationCallback callback) {
        finished = 0;
        if (animations.length == 0) {
            callback.onFinish();
            return;
        }
        for (CustomAnimation animation : animations) {
            animation.execute(new CustomAnimationCallback() {
                @Override
                public void onFinish() {
                    finished++;
                    // Testing for equality means the outer callback fires once, when the last
                    // child finishes, for example the third of three.
                    if (finished == animations.length) {
                        callback.onFinish();
                    }
                }
            });
        }
    }
}
