/*
 * Callback for callers that do not need to know when an animation ends.
 */
package nl.cyrator.ui.animations;

public class NoopCallback implements CustomAnimationCallback {
    @Override
    public void onFinish() {
    }
}
