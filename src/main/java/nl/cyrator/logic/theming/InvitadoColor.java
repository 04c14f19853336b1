package nl.cyrator.logic.theming;

import java.io.Serializable;

/**
 * A colour as the platform holds it (Android: AndroidColor).
 */
public interface InvitadoColor extends Serializable {
	/**
	 * The same colour blended towards white by the fraction given (0 unchanged, 1 white).
	 */
	InvitadoColor lighter(float fraction);
}
