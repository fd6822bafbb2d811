/*
 * Filters tree nodes by applying a configuration filter to the first value of each node; nodes
 * with no values are rejected.
 */
package eu.pelravex.config.tree;

import eu.pelravex.config.ConfigurationFilter;

public class HeadMatcher<C> implements ConfigurationFilter<Node<C>> {
	private ConfigurationFilter<C> matcher;

	public HeadMatcher(ConfigurationFilter<C> matcher) {
		this.matcher = matcher;
	}

	@Override
	public boolean accept(Node<C> entry) {
		return !entry.getValues().isEmpty() && matcher.accept(entry.getValues().get(0));
	}
}
