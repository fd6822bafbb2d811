/*
 * Holds two values fixed at construction, which TypedEnvelope reuses for getFirst and getSecond.
 */
package eu.pelravex.operations.event;

public class TypedPair<Type, P> {
	private Type first;
	private P second;

	protected TypedPair(Type first, P second) {
		this.first = first;
		this.second = second;
	}

	public Type getFirst() {
		return first;
	}

	public P getSecond() {
		return second;
	}
}
