/*
 * Registers a ParentAwareEntryResolver for each entry name and answers lookups by entry name and
 * id. All the resolvers share one parent chain and one parent loader. Each resolver's presenter
 * factory is a ThemeEntryFactory holding this registry, so presenters built for one entry can look
 * up presenters of other entries.
 */
package eu.pelravex.config;

import eu.pelravex.config.model.Parented;
import java.util.HashMap;
import java.util.Map;

public class EntryRegistry<ParentModel extends Parented> implements ThemeLookup {

	private Map<String, PresenterLookup> entries;

	public EntryRegistry(Map<String, EntryBinding<ParentModel, ?, ?>> entries2, ChainNode<ParentModel> parent,
			ModelLoader<ChainNode<ParentModel>> parentLoader) {
		super();
		this.entries = new HashMap<String, PresenterLookup>(entries2.size());
		registerAll(entries2, parent, parentLoader);
	}

	private <EntryModel, EntryPresenter> void registerEntry(ChainNode<ParentModel> parent,
			ModelLoader<ChainNode<ParentModel>> parentLoader,
			Map.Entry<String, EntryBinding<ParentModel, ?, ?>> e) {

		// The binding's wildcard types are bound to this method's type parameters, so the resolver
		// and the factory agree on model and presenter types.
		@SuppressWarnings("unchecked")
		EntryBinding<ParentModel, EntryModel, EntryPresenter> b = (EntryBinding<ParentModel, EntryModel, EntryPresenter>) e
				.getValue();

		ParentAwareEntryResolver<ParentModel, EntryModel, EntryPresenter> lookup = new ParentAwareEntryResolver<ParentModel, EntryModel, EntryPresenter>(
				parent, parentLoader, b, new ThemeEntryFactory<EntryModel, EntryPresenter>(b, this));
		entries.put(e.getKey(), lookup);
	}

	private void registerAll(Map<String, EntryBinding<ParentModel, ?, ?>> entries2, ChainNode<ParentModel> parent,
			ModelLoader<ChainNode<ParentModel>> parentLoader) {
		for (Map.Entry<String, EntryBinding<ParentModel, ?, ?>> e : entries2.entrySet()) {
			registerEntry(parent, parentLoader, e);
		}
	}

	@Override
	public Object lookup(String entryName, String id) {
		return entries.get(entryName).getPresenter(id);
	}
}
