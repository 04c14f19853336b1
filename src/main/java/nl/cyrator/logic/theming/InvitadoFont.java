package nl.cyrator.logic.theming;

import java.io.Serializable;

/**
 * A font face with its size, as the platform holds it (Android: AndroidFont).
 */
public interface InvitadoFont extends Serializable {
}
