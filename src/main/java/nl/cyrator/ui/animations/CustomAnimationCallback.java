package nl.cyrator.ui.animations;

/**
 * Told when an animation has finished.
 */
public interface CustomAnimationCallback {
    void onFinish();
}
