/*
 * Finds a theme model by name across filtered configuration layers. The layers are collected once
 * in the constructor. Each load makes a fresh matcher that tries the resolver on the
 * configurations of one layer at a time, deepest layer first. It stops at the first non-null
 * model.
 */
package eu.pelravex.config;

import eu.pelravex.config.model.Configurable;
import java.util.Collection;
import java.util.List;

public class ThemeLoader<ThemeModel, ConfigurationModel extends Configurable<ConfigurationModel>> implements
		ModelLoader<ThemeModel> {

	private EntryModelResolver<ThemeModel, ? super ConfigurationModel> model;

	private ConfigurationTraversal<ConfigurationModel> layers;

	public ThemeLoader(List<ConfigurationModel> configurations, ConfigurationFilter<ConfigurationModel> filter,
			EntryModelResolver<ThemeModel, ? super ConfigurationModel> model) {
		super();
		this.model = model;
		ConfigurationCollector<ConfigurationModel> collector = new ConfigurationCollector<ConfigurationModel>(
				configurations,
				filter);
		this.layers = collector.collect();
	}

	@Override
	public ThemeModel load(String name) {
		ConfigurationMatcher<ThemeModel, ConfigurationModel> matcher = new ConfigurationMatcher<ThemeModel, ConfigurationModel>(
				name, model);
		layers.traverse(matcher);
		// Null when no configuration in any layer resolves the name.
		return matcher.result;
	}

	private static class ConfigurationMatcher<ThemeModel, ConfigurationModel> implements
			CollectionVisitor<ConfigurationModel> {

		private ThemeModel result;

		private String name;

		private EntryModelResolver<ThemeModel, ? super ConfigurationModel> matcher;

		private ConfigurationMatcher(String name, EntryModelResolver<ThemeModel, ? super ConfigurationModel> matcher) {
			super();
			this.name = name;
			this.matcher = matcher;
		}

		@Override
		public boolean visit(Collection<ConfigurationModel> items) {
			for (ConfigurationModel item : items) {
				// result is overwritten for each item, so after the loop it is null unless the
				// last item tried matched.
				result = matcher.resolveModel(name, item);
				if (result != null) {
					break;
				}
			}
			// Returning true only when this layer found nothing lets the traversal move on to the
			// next, shallower layer.
			return result == null;
		}

	}
}
