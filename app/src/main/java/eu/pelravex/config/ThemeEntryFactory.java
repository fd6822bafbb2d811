/*
 * Adapts a three-argument PresenterFactory to the two-argument EntryPresenterFactory by supplying
 * the same ThemeLookup to every create call.
 */
package eu.pelravex.config;

public class ThemeEntryFactory<EntryModel, EntryPresenter> implements EntryPresenterFactory<EntryModel, EntryPresenter> {

	private final PresenterFactory<EntryModel, EntryPresenter> factory;

	private final ThemeLookup lookup;

	public ThemeEntryFactory(PresenterFactory<EntryModel, EntryPresenter> factory, ThemeLookup lookup) {
		super();
		this.factory = factory;
		this.lookup = lookup;
	}

	@Override
	public EntryPresenter create(ChainNode<EntryModel> root, ModelLoader<ChainNode<EntryModel>> entryLoader) {
		return factory.create(root, entryLoader, lookup);
	}

}
