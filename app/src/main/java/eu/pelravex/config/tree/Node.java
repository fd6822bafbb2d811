/*
 * Tree node holding parallel lists of grouped values and the level name each was added under, plus
 * its child nodes; add keeps values and names index-aligned.
 */
package eu.pelravex.config.tree;

import eu.pelravex.config.model.Configurable;

import java.util.LinkedList;
import java.util.List;

public class Node<C> implements Configurable<Node<C>> {
	private List<C> values = new LinkedList<>();
	private List<String> names = new LinkedList<>();
	private List<Node<C>> children = new LinkedList<>();

	List<C> getValues() {
		return values;
	}

	public void add(C value, String addendum) {
		values.add(value);
		names.add(addendum);
	}

	@Override
	public List<Node<C>> getSubConfigurations() {
		return children;
	}

	List<String> getNames() {
		return names;
	}
}
