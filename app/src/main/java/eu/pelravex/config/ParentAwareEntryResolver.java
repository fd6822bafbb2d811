/*
 * Resolves entry models by name along a chain of parent models and caches one presenter per id.
 * The search starts at the given parent node. When the resolver finds nothing there, it follows
 * the node's next link, loading and linking the named parent on first use. nodeCache loads through
 * this object and wraps each model found in a ChainNode, and that node goes to the presenter
 * factory together with the cache.
 */
package eu.pelravex.config;

import eu.pelravex.config.model.Parented;
import java.util.HashMap;
import java.util.Map;

public class ParentAwareEntryResolver<ParentModel extends Parented, EntryModel, EntryPresenter> implements
		PresenterLookup<EntryPresenter>, ModelLoader<EntryModel> {

	private Map<String, EntryPresenter> presenters = new HashMap<>();

	private ChainNode<ParentModel> parent;

	private ModelLoader<ChainNode<ParentModel>> parentLoader;

	private NodeCache<EntryModel> nodeCache;

	private EntryModelResolver<EntryModel, ParentModel> resolver;

	private EntryPresenterFactory<EntryModel, EntryPresenter> presenterFactory;

	public ParentAwareEntryResolver(ChainNode<ParentModel> parent, ModelLoader<ChainNode<ParentModel>> parentLoader,
			EntryModelResolver<EntryModel, ParentModel> resolver,
			EntryPresenterFactory<EntryModel, EntryPresenter> presenterFactory) {
		super();
		this.parent = parent;
		this.parentLoader = parentLoader;
		// Passing this makes nodeCache call load below, so cached nodes come from the parent-chain
		// search.
		this.nodeCache = new NodeCache<EntryModel>(this);
		this.resolver = resolver;
		this.presenterFactory = presenterFactory;
	}

	private EntryModel resolveWith(String name, ChainNode<ParentModel> parent) {

		EntryModel model = null;

		// Stops the walk when a parent could not be loaded or holds no model.
		if (hasValue(parent)) {
			model = resolveModel(name, parent);
		}

		return model;
	}

	private EntryModel resolveFromParent(String name, ChainNode<ParentModel> node, ParentModel model) {

		ChainNode<ParentModel> next = node.getNext();
		if (next == null) {

			String parent = model.getParent();
			if (parent == null) {
				return null;
			}

			// The loaded parent is linked into the chain, so later lookups reuse it without
			// reloading.
			next = parentLoader.load(parent);
			node.setNext(next);
		}

		return resolveWith(name, next);
	}

	private boolean hasValue(ChainNode<?> node) {
		return node != null && node.getValue() != null;
	}

	private EntryModel resolveModel(String name, ChainNode<ParentModel> node) {

		ParentModel parent = node.getValue();
		EntryModel model = resolver.resolveModel(name, parent);
		return model == null
				? resolveFromParent(name, node, parent)
				: model;
	}

	private boolean hasPresenter(String name) {
		return presenters.containsKey(name);
	}

	private EntryPresenter createPresenter(String name) {

		EntryPresenter presenter = null;

		ChainNode<EntryModel> root = nodeCache.load(name);
		if (hasValue(root)) {
			presenter = presenterFactory.create(root, nodeCache);
		}

		// Stores null too, so an id with no model is not resolved again.
		presenters.put(name, presenter);
		return presenter;
	}

	@Override
	public EntryModel load(String name) {
		return resolveWith(name, parent);
	}

	@Override
	public EntryPresenter getPresenter(String id) {

		EntryPresenter presenter = presenters.get(id);
		if (presenter == null && !hasPresenter(id)) {
			presenter = createPresenter(id);
		}

		return presenter;
	}

}
