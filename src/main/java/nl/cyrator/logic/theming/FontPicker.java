package nl.cyrator.logic.theming;

import java.io.Serializable;

/**
 * Gives the platform's font for font family names; of several names the first one available is
 * used.
 */
public interface FontPicker extends Serializable {
	InvitadoFont getFont(String[] names, int size);
}
