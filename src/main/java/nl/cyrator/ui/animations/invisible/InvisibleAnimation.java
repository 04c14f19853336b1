/*
 * Fade-out that ends with the view INVISIBLE, so it keeps its layout space.
 */
package nl.cyrator.ui.animations.invisible;

import android.view.View;

import nl.cyrator.ui.animations.FadeOutAnimation;

public class InvisibleAnimation extends FadeOutAnimation {
    public InvisibleAnimation(View view) {
        super(view, View.INVISIBLE);
    }
}
