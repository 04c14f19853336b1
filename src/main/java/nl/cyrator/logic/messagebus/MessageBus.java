/*
 * Receivers sit in a copy-on-write list, so a receiver added during a send is not reached by that
 * send, only by later ones.
 */
package nl.cyrator.logic.messagebus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Delivers each message to every receiver in turn, on the sender's thread. Receivers are never
 * removed.
 */
public class MessageBus {

	public interface Receiver {
		void receive(Message message);
	}

	private final List<Receiver> receivers = new CopyOnWriteArrayList<Receiver>();

	public void addReceiver(Receiver receiver) {
		receivers.add(receiver);
	}

	public void sendMessage(Message message) {
		for (Receiver receiver : receivers) {
			// An exception from a receiver stops delivery to the remaining receivers and reaches
			// the sender.
			receiver.receive(message);
		}
	}
}
