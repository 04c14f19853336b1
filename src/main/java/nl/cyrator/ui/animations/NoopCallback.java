package nl.cyrator.ui.animations;

/**
 * A callback for animations after which nothing follows.
 */
public class NoopCallback implements CustomAnimationCallback {
    @Override
    public void onFinish() {
    }
}
