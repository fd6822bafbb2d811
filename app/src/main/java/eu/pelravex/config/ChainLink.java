/*
 * Linked node holding a value; N is the subclass itself, so getNext returns that type without
 * casts.
 */
package eu.pelravex.config;

public class ChainLink<T, N extends ChainLink<T, N>> {

	private N next;
	private T value;

	public ChainLink(T value) {
		super();
		this.value = value;
	}

	public N getNext() {
		return next;
	}

	public void setNext(N next) {
		this.next = next;
	}

	public T getValue() {
		return value;
	}

}
