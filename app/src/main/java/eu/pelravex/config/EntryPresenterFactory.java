/*
 * Builds a presenter from a root node and a loader for other entry nodes.
 */
package eu.pelravex.config;

public interface EntryPresenterFactory<EntryModel, EntryPresenter> {

	public EntryPresenter create(ChainNode<EntryModel> root, ModelLoader<ChainNode<EntryModel>> entryLoader);
}
