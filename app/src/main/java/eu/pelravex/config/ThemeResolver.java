/*
 * Builds a ThemeResolverResult for a theme, by a direct path or through a parent chain. With no
 * parent name, or no known themes, the theme's own sub-configurations feed a ThemeLoader, with the
 * theme itself as fallback. Otherwise the parent names are followed through the themes map. If any
 * parent is found, the sub-configurations of the theme and its parents, and the themes themselves,
 * are combined into tree structures and resolved the same way. Both paths end in resolveWith,
 * which stacks a ThemeLoader, a FallbackLoader and a CachedThemeResolver.
 */
package eu.pelravex.config;

import eu.pelravex.config.model.Configurable;
import eu.pelravex.config.model.Parented;
import eu.pelravex.config.tree.ConfigTree;
import eu.pelravex.config.tree.HeadMatcher;
import eu.pelravex.config.tree.Node;
import eu.pelravex.config.tree.PairPredicate;
import eu.pelravex.config.tree.PathResolver;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ThemeResolver<ThemeModel, Theme, C extends Configurable<C>, D extends Parented & Configurable<C>> {

	private Map<String, D> themes;

	private PairPredicate<C> configurationCache;

	private EntryPresenterFactory<ThemeModel, Theme> presenterFactory;

	private EntryModelResolver<ThemeModel, ? super C> configurationModels;

	private EntryModelResolver<ThemeModel, ? super D> themeModels;

	public ThemeResolver(Map<String, D> themes, PairPredicate<C> configurationCache,
			EntryPresenterFactory<ThemeModel, Theme> presenterFactory,
			EntryModelResolver<ThemeModel, ? super C> configurationModels,
			EntryModelResolver<ThemeModel, ? super D> themeModels) {
		super();
		this.themes = themes;
		this.configurationCache = configurationCache;
		this.presenterFactory = presenterFactory;
		this.configurationModels = configurationModels;
		this.themeModels = themeModels;
	}

	private ThemeResolverResult<Theme> resolveChain(ConfigurationFilter<C> filter, D entry,
			Collection<ThemeChainEntry<D>> parents) {
		ConfigTree<C> tree = new ConfigTree<C>(configurationCache);
		// The theme's own configurations are added first with a null name, then each parent's
		// under its name, nearest parent first.
		tree.addLevel(entry.getSubConfigurations(), null);

		Node<D> themes = new Node<D>();
		themes.add(entry, null);
		for (ThemeChainEntry<D> p : parents) {
			tree.addLevel(p.entry.getSubConfigurations(), p.name);
			themes.add(p.entry, p.name);
		}

		List<Node<C>> configurations = tree.getTree();
		PathResolver<ThemeModel, C> configurationResolver = new PathResolver<ThemeModel, C>(configurationModels);
		return resolveWith(new HeadMatcher<C>(filter), themes, configurations, configurationResolver,
				new PathResolver<ThemeModel, D>(themeModels));
	}

	/**
	 * The method-level C shadows the class's C, so the chain path can pass Node elements as
	 * configurations.
	 */
	private <C extends Configurable<C>, R> ThemeResolverResult<Theme> resolveWith(ConfigurationFilter<C> filter, R themes,
			List<C> configurations, EntryModelResolver<ThemeModel, ? super C> configurationResolver,
			EntryModelResolver<ThemeModel, ? super R> themeResolver) {
		ModelLoader<ThemeModel> loader = new ThemeLoader<ThemeModel, C>(configurations, filter, configurationResolver);
		// Configurations are searched first; the theme models resolver is asked only when no
		// configuration yields the name.
		loader = new FallbackLoader<ThemeModel, R>(loader, themeResolver, themes);
		return new CachedThemeResolver<ThemeModel, Theme>(loader, presenterFactory);
	}

	private void collectParents(List<ThemeChainEntry<D>> parents, String parent, Set<String> parentNames) {
		D theme = themes.get(parent);
		// The name is recorded before the lookup, so a name already seen, known or not, ends the
		// walk if it comes up again.
		parentNames.add(parent);
		if (theme != null) {
			parents.add(new ThemeChainEntry<D>(parent, theme));
			parent = theme.getParent();
			// Example: dark has parent base, base has core, and core has base; collecting from
			// base gives [base, core] and stops at the repeated base.
			if (parent != null && !parentNames.contains(parent)) {
				collectParents(parents, parent, parentNames);
			}
		}
	}

	private boolean hasNoParent(String parent) {
		return themes.isEmpty() || parent == null;
	}

	private ThemeResolverResult<Theme> resolveParented(ConfigurationFilter<C> filter, D theme) {
		String parent = theme.getParent();

		List<ThemeChainEntry<D>> parents = new ArrayList<ThemeChainEntry<D>>();
		collectParents(parents, parent, new HashSet<String>());

		// An empty list means the parent name matched no theme, so the theme is resolved as if it
		// had no parent.
		return parents.isEmpty() ? resolveDirect(filter, theme) : resolveChain(filter, theme, parents);
	}

	private ThemeResolverResult<Theme> resolveDirect(ConfigurationFilter<C> filter, D theme) {
		return resolveWith(filter, theme, theme.getSubConfigurations(), configurationModels, themeModels);
	}

	public ThemeResolverResult<Theme> resolve(ConfigurationFilter<C> filter, D theme) {
		ThemeResolverResult<Theme> resolver;
		if (hasNoParent(theme.getParent())) {
			resolver = resolveDirect(filter, theme);
		} else {
			resolver = resolveParented(filter, theme);
		}

		return resolver;
	}

	private static class ThemeChainEntry<D> {

		private String name;

		private D entry;

		private ThemeChainEntry(String name, D entry) {
			super();
			this.name = name;
			this.entry = entry;
		}

	}
}
