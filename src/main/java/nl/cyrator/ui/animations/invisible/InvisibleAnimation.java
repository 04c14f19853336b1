package nl.cyrator.ui.animations.invisible;

import android.view.View;

import nl.cyrator.ui.animations.FadeOutAnimation;

/**
 * Fades a view out and makes it INVISIBLE, so it keeps its space.
 */
public class InvisibleAnimation extends FadeOutAnimation {
    public InvisibleAnimation(View view) {
        super(view, View.INVISIBLE);
    }
}
