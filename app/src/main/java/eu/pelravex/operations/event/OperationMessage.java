/*
 * Pairs a target with an envelope. The factories use the queue as the target and build a
 * TypedEnvelope carrying type, param, a registration flag and one of the two keys.
 */
package eu.pelravex.operations.event;

import eu.pelravex.operations.Queue;

/** Registration or cancellation message of an operation, keyed by its target. */
public class OperationMessage<Type> {
	private Object target;
	private MessageInfo<Type> envelope;

	/**
	 * param becomes the envelope's second value, which QueryEventRouter uses as the event key to
	 * look up linked queries.
	 */
	private <P> OperationMessage(Queue<P> queue, boolean registerKey, Object registration,
			Object unregisterKey, P param, Type type) {
		this(queue, new TypedEnvelope<Type, P>(type, param, registration, unregisterKey, registerKey));
	}

	public OperationMessage(Object target, MessageInfo<Type> envelope) {
		this.target = target;
		this.envelope = envelope;
	}

	public static <Type, P> OperationMessage<Type> createRegistration(Queue<P> queue,
			Object registration, P param, Type type) {
		// A registration sets the register key and the flag true, and leaves the unregister key
		// null.
		return new OperationMessage<Type>(queue, true, registration, null, param, type);
	}

	public static <Type, P> OperationMessage<Type> createCancellation(Queue<P> queue,
			Object unregisterKey, P param, Type type) {
		// A cancellation sets only the unregister key, and the flag is false.
		return new OperationMessage<Type>(queue, false, null, unregisterKey, param, type);
	}

	public MessageInfo<Type> getEnvelope() {
		return envelope;
	}

	public Object getTarget() {
		return target;
	}
}
