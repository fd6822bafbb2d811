/*
 * Message envelope that holds the action type and parameter, a registration flag, and a register
 * or unregister key. OperationMessage's factories set one key and pass null for the other.
 */
package eu.pelravex.operations.event;

public class TypedEnvelope<Type, P> extends TypedPair<Type, P> implements MessageInfo<Type> {
	private Object registration;
	private Object unregisterKey;
	private boolean registerKey;

	public TypedEnvelope(Type first, P second, Object registration, Object unregisterKey,
			boolean registerKey) {
		super(first, second);
		this.registration = registration;
		this.unregisterKey = unregisterKey;
		this.registerKey = registerKey;
	}

	@Override
	public boolean isRegistration() {
		return registerKey;
	}

	@Override
	public Object getRegisterKey() {
		return registration;
	}

	@Override
	public Object getUnregisterKey() {
		return unregisterKey;
	}
}
