package nl.cyrator.ui.animations;

import android.view.View;

public class FadeOutAnimation implements CustomAnimation {

    private final View view;
    private final int endVisibility;

    protected FadeOutAnimation(View view, int endVisibility) {
        this.view = view;
        this.endVisibility = endVisibility;
    }

    @Override
    public void execute(final CustomAnimationCallback callback) {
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
                view.setAlpha(1f);
                callback.onFinish();
            }
        });
    }
}
