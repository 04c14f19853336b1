package nl.cyrator.ui.animations;

/**
 * An animation that tells its callback when it has finished, so animations can be combined.
 */
public interface CustomAnimation {
    long DURATION = 200;

    void execute(CustomAnimationCallback callback);
}
