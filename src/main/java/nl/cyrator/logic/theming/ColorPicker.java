/*
 * Turns a color string, from theming JSON or a BaseColor default, into a platform color object.
 */
package nl.cyrator.logic.theming;

import java.io.Serializable;

public interface ColorPicker extends Serializable {
	InvitadoColor getColor(String color);
}
