package nl.cyrator.logic.messagebus;

/**
 * Something one part of a page tells the others through the MessageBus.
 */
public interface Message {
}
