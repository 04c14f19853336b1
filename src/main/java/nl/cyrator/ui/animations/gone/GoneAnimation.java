package nl.cyrator.ui.animations.gone;

import android.view.View;

import nl.cyrator.ui.animations.FadeOutAnimation;

/**
 * Fades a view out and makes it GONE.
 */
public class GoneAnimation extends FadeOutAnimation {
    public GoneAnimation(View view) {
        super(view, View.GONE);
    }
}
