package eu.pelravex.operations.event;

/** Identifies registration or unregistration of the operation. */
public interface MessageInfo<Type> {
	/** True on register, false on unregister. */
	boolean isRegistration();

	/**
	 * Type given when the message was created.
	 */
	Type getFirst();

	/**
	 * Parameter of the message; QueryEventRouter uses it as the event key.
	 */
	Object getSecond();

	/** Registration record. */
	Object getRegisterKey();

	/** Cancellation record. */
	Object getUnregisterKey();
}
