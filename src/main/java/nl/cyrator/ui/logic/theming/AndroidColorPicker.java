package nl.cyrator.ui.logic.theming;

import android.graphics.Color;

import nl.cyrator.logic.theming.ColorPicker;
import nl.cyrator.logic.theming.InvitadoColor;

/**
 * Turns a theme color string into an AndroidColor with Color.parseColor after trimming surrounding
 * spaces; a string parseColor cannot read throws IllegalArgumentException.
 */
public class AndroidColorPicker implements ColorPicker {

    private static final long serialVersionUID = 1L;

    @Override
    public InvitadoColor getColor(String color) {
        return new AndroidColor(Color.parseColor(color.trim()));
    }
}
