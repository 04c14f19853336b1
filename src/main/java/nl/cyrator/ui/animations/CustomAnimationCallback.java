/*
 * Completion hook that runs once an animation has finished.
 */
package nl.cyrator.ui.animations;

public interface CustomAnimationCallback {
    void onFinish();
}
