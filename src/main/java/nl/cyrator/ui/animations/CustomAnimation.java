/*
 * Contract for an animation that reports completion through a callback.
 */
package nl.cyrator.ui.animations;

public interface CustomAnimation {
    long DURATION = 200;

    void execute(CustomAnimationCallback callback);
}
