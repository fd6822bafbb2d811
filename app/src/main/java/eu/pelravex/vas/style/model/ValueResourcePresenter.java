/*
 * Presents theme value resources by converting their raw text with a handler chosen by the
 * resource's type. Handlers are registered by type name beforehand, and create reads only the
 * node's value.
 */
package eu.pelravex.vas.style.model;

import eu.pelravex.config.ChainNode;
import eu.pelravex.config.EntryBinding;
import eu.pelravex.config.KeyLookup;
import eu.pelravex.config.ModelLoader;
import eu.pelravex.config.ThemeLookup;

import java.util.HashMap;
import java.util.Map;

/**
 * Converts a value resource with the handler registered for its type.
 */
public class ValueResourcePresenter implements EntryBinding<ThemeModel, ValueResource, Object> {

	private Map<String, KeyLookup<?>> handlers = new HashMap<String, KeyLookup<?>>();
	
	@Override
	public ValueResource resolveModel(String name, ThemeModel themeModel) {
		return themeModel.getValue(name);
	}

	@Override
	public Object create(ChainNode<ValueResource> node, ModelLoader<ChainNode<ValueResource>> loader, ThemeLookup route) {
		ValueResource resource = node.getValue();
		String type = resource.getType();
		KeyLookup<?> handler = handlers.get(type);
		
		// Example: with a handler registered for integer, a resource of type integer has its raw
		// text passed to that handler; a resource of an unregistered type gives null.
		return handler != null ? handler.lookup(resource.getValue()) : null;
	}
	
	public void registerHandler(String typeName, KeyLookup<?> handler) {
		// A second registration for the same type replaces the first.
		handlers.put(typeName, handler);
	}
}
