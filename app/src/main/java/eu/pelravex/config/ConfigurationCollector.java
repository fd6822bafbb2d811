/*
 * Gathers the configurations that pass the filter into layers by nesting depth, depth first.
 * Accepted top-level configurations go in layer 0, their accepted sub-configurations in layer 1,
 * and so on. A rejected configuration's whole subtree is skipped, and an empty sub-configuration
 * list creates no layer.
 */
package eu.pelravex.config;

import eu.pelravex.config.model.Configurable;
import java.util.LinkedList;
import java.util.List;

class ConfigurationCollector<C extends Configurable<C>> {

	private List<C> configurations;

	private ConfigurationFilter<C> filter;

	public ConfigurationCollector(List<C> configurations, ConfigurationFilter<C> filter) {
		super();
		this.configurations = configurations;
		this.filter = filter;
	}

	private void collectLayer(List<List<C>> layers, int level, List<C> collection) {
		List<C> layer = ConfigurationLayers.layerAt(layers, level);
		for (C configuration : collection) {
			if (filter.accept(configuration)) {
				layer.add(configuration);
				collectFrom(configuration.getSubConfigurations(), layers, level + 1);
			}
		}
	}

	private void collectFrom(List<C> configurations2, List<List<C>> layers, int level) {
		if (!configurations2.isEmpty()) {
			collectLayer(layers, level, configurations2);
		}
	}

	public ConfigurationTraversal<C> collect() {
		List<List<C>> layers = new LinkedList<List<C>>();
		// Example: A holding B and C, and B holding D, all accepted, gives [[A],[B,C],[D]] before
		// ConfigurationLayers reverses it.
		collectFrom(configurations, layers, 0);
		return new ConfigurationLayers<C>(layers);
	}
}
