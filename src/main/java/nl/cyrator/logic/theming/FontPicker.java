/*
 * Builds a platform font from candidate family names and a size, as Theming.getFont supplies them.
 */
package nl.cyrator.logic.theming;

import java.io.Serializable;

public interface FontPicker extends Serializable {
	InvitadoFont getFont(String[] names, int size);
}
