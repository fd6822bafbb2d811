/*
 * Builds a style source provider for a theme node. It puts the entry bindings, keyed by entry
 * kind, into a registry, and combines that registry with the style presenter in a
 * ThemeEntryFactory. It wraps that factory in a ParentAwareEntryResolver over the theme node and
 * loader. The result is exposed through a ThemeResolver that looks up style values by key.
 */
package eu.pelravex.vas.style.model;

import eu.pelravex.android.style.StyleSourceProvider;
import eu.pelravex.android.style.ValueLookup;
import eu.pelravex.config.ChainNode;
import eu.pelravex.config.EntryBinding;
import eu.pelravex.config.EntryPresenterFactory;
import eu.pelravex.config.EntryRegistry;
import eu.pelravex.config.ModelLoader;
import eu.pelravex.config.ParentAwareEntryResolver;
import eu.pelravex.config.ThemeEntryFactory;

import java.util.Map;

public class ThemePresenterFactory implements EntryPresenterFactory {

	private Map<String, EntryBinding<ThemeModel, ?, ?>> factories;
	private AbstractEntryPresenter<StyleModel, ValueLookup> styleLookup;

	public ThemePresenterFactory(Map<String, EntryBinding<ThemeModel, ?, ?>> entryFactories) {
		// When no style presenter is given, a new StylePresenter is used.
		this(entryFactories, new StylePresenter());
	}

	public ThemePresenterFactory(Map<String, EntryBinding<ThemeModel, ?, ?>> entryFactories,
								 AbstractEntryPresenter<StyleModel, ValueLookup> styleLookup) {
		this.factories = entryFactories;
		this.styleLookup = styleLookup;
	}

	@Override
	public Object create(ChainNode node, ModelLoader loader) {
		return createThemeResolver(node, loader);
	}

	public StyleSourceProvider createThemeResolver(ChainNode<ThemeModel> node,
			ModelLoader<ChainNode<ThemeModel>> loader) {
		// A new registry is made for each call, bound to this theme node and loader.
		EntryRegistry registry = new EntryRegistry<>(factories, node, loader);

		ThemeEntryFactory themeFactory = new ThemeEntryFactory<>(styleLookup, registry);

		// The style presenter is also the model finder for this resolver, and the theme entry
		// factory builds the presenters.
		ParentAwareEntryResolver themeResolver = new ParentAwareEntryResolver<>(node, loader, styleLookup, themeFactory);

		return new ThemeResolver(themeResolver);
	}
}
