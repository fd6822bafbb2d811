/*
 * Concrete ChainLink whose next link is another ChainNode of the same value type.
 */
package eu.pelravex.config;

public class ChainNode<T> extends ChainLink<T, ChainNode<T>> {

	public ChainNode(T value) {
		super(value);
	}
}
