/*
 * Fade-out that ends with the view GONE, so it no longer takes up layout space.
 */
package nl.cyrator.ui.animations.gone;

import android.view.View;

import nl.cyrator.ui.animations.FadeOutAnimation;

public class GoneAnimation extends FadeOutAnimation {
    public GoneAnimation(View view) {
        super(view, View.GONE);
    }
}
