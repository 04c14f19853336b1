/*
 * Marker type for platform fonts; the shown code casts it to AndroidFont to read typeface and
 * size.
 */
package nl.cyrator.logic.theming;

import java.io.Serializable;

public interface InvitadoFont extends Serializable {
}
