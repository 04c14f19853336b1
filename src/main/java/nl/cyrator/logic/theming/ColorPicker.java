package nl.cyrator.logic.theming;

import java.io.Serializable;

/**
 * Turns a colour string ("#RRGGBB" or "#AARRGGBB") into the platform's colour.
 */
public interface ColorPicker extends Serializable {
	InvitadoColor getColor(String color);
}
