/*
 * Keeps the color as a packed ARGB int that views use directly through toAndroidColor; lighter
 * returns a new instance and leaves this one unchanged.
 */
package nl.cyrator.ui.logic.theming;

import android.graphics.Color;

import nl.cyrator.logic.theming.InvitadoColor;

/**
 * Wraps an Android color int. lighter() moves each RGB channel that fraction towards white and
 * keeps alpha.
 */
public class AndroidColor implements InvitadoColor {

    private static final long serialVersionUID = 1L;

    private final int color;

    public AndroidColor(int color) {
        this.color = color;
    }

    public int toAndroidColor() {
        return color;
    }

    @Override
    public InvitadoColor lighter(float fraction) {
        // Example: red 100 with fraction 0.5 becomes 100 + round(155 * 0.5) = 178; fraction 0
        // keeps the color and 1 gives white.
        return new AndroidColor(Color.argb(Color.alpha(color),
                Color.red(color) + Math.round((255 - Color.red(color)) * fraction),
                Color.green(color) + Math.round((255 - Color.green(color)) * fraction),
                Color.blue(color) + Math.round((255 - Color.blue(color)) * fraction)));
    }
}
