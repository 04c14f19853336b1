/*
 * Expands or collapses a view smoothly to fit its content by animating its layout height.
 */
package nl.cyrator.ui.animations.height;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import nl.cyrator.ui.animations.CustomAnimation;
import nl.cyrator.ui.animations.CustomAnimationCallback;

/**
 * Animates the view from its current height to the height its content needs at its current width,
 * then leaves the height as WRAP_CONTENT.
 */
public class HeightAnimation implements CustomAnimation {

    private final View view;

    public HeightAnimation(View view) {
        this.view = view;
    }

    @Override
    public void execute(final CustomAnimationCallback callback) {
        // Measuring with the exact current width and an unspecified height gives the natural
        // content height. For example, a view 120 px tall whose content now needs 300 px animates
        // from 120 to 300.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY);
        view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        ValueAnimator animator = ValueAnimator.ofInt(view.getHeight(), view.getMeasuredHeight());
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame writes the interpolated height into the layout params and requests a
                // layout pass. The view must already have layout params.
                view.getLayoutParams().height = (Integer) animation.getAnimatedValue();
                view.requestLayout();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Restoring WRAP_CONTENT lets later content changes resize the view without
                // another animation.
                view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.requestLayout();
                callback.onFinish();
            }
        });
        animator.start();
    }
}
