/*
 * Holds configuration layers deepest first and walks them in that order until a visitor asks to
 * stop.
 */
package eu.pelravex.config;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

class ConfigurationLayers<T> implements ConfigurationTraversal<T> {

	private List<List<T>> layers;

	public ConfigurationLayers(List<List<T>> layers) {
		super();
		this.layers = layers;
		// Reverses the caller's list in place, so the deepest layer is visited first.
		Collections.reverse(this.layers);
	}

	public static <C> List<C> layerAt(List<List<C>> layers, int level) {
		List<C> layer;
		// Recursion descends one level at a time, so a missing layer is always the next index and
		// add places it there.
		if (layers.size() > level) {
			layer = layers.get(level);
		} else {
			layer = new LinkedList<C>();
			layers.add(layer);
		}
		return layer;
	}

	@Override
	public void traverse(CollectionVisitor<T> visitor) {
		for (Iterator<List<T>> iterator = layers.iterator(); iterator.hasNext() && visitor.visit(iterator.next());)
			;
	}

}
