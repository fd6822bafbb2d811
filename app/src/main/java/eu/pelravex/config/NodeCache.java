/*
 * Caches each loaded model wrapped in its own ChainNode, so a name yields the same node instance
 * each time.
 */
package eu.pelravex.config;

public class NodeCache<T> extends ConvertingCache<T, ChainNode<T>> {

	public NodeCache(ModelLoader<T> loader) {
		super(loader);
	}

	@Override
	protected ChainNode<T> convert(T object) {
		return wrapValue(object);
	}

	protected ChainNode<T> wrapValue(T object) {
		return new ChainNode<T>(object);
	}

}
