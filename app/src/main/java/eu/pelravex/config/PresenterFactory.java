/*
 * Builds a presenter from a root node, an entry loader and a theme lookup.
 */
package eu.pelravex.config;

public interface PresenterFactory<EntryModel, EntryPresenter> {

	public EntryPresenter create(ChainNode<EntryModel> root, ModelLoader<ChainNode<EntryModel>> entryLoader,
			ThemeLookup lookup);
}
