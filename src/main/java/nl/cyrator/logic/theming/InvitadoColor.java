/*
 * Platform-neutral color handle; lighter returns a derived color for the given fraction.
 */
package nl.cyrator.logic.theming;

import java.io.Serializable;

public interface InvitadoColor extends Serializable {
	InvitadoColor lighter(float fraction);
}
