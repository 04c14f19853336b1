/*
 * Marker type for whatever is sent over MessageBus; it declares no methods.
 */
package nl.cyrator.logic.messagebus;

public interface Message {
}
