/*
 * Presents typed theme entries by picking a builder from the entry's type string. Models are found
 * through the resolver given at construction. Builders must be registered before create is called,
 * or entries of that type produce null.
 */
package eu.pelravex.vas.style.model;

import eu.pelravex.android.style.Builder;
import eu.pelravex.android.style.StyleSource;
import eu.pelravex.config.model.Parented;
import eu.pelravex.config.ChainNode;
import eu.pelravex.config.EntryModelResolver;
import eu.pelravex.config.PresenterLookup;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the presenter of an entry with the builder registered for the entry's type.
 */
public class TypedEntryPresenter<R, M extends TypedResource & Parented & AttributeHolder> extends
		AbstractEntryPresenter<M, R> {

	private Map<String, Builder<R>> resolversByType = new HashMap<String, Builder<R>>();

	private EntryModelResolver<M, ? super ThemeModel> entryLookup;

	public TypedEntryPresenter(EntryModelResolver<M, ? super ThemeModel> entryLookup) {
		this.entryLookup = entryLookup;
	}

	@Override
	public M resolveModel(String name, ThemeModel themeModel) {
		return entryLookup.resolveModel(name, themeModel);
	}

	public void registerResolver(String typeName, Builder<R> resolver) {
		// Registering the same type again replaces the earlier builder.
		resolversByType.put(typeName, resolver);
	}

	@Override
	protected R resolveEntry(ChainNode<M> node, PresenterLookup<StyleSource> lookup) {
		String typeName = node.getValue().getType();
		Builder<R> resolver = resolversByType.get(typeName);
		// A type with no registered builder gives null instead of failing.
		return resolver != null ? resolver.resolve(lookup) : null;
	}
}
