/*
 * Holds the current list params and serves them as a ParamsProvider. When built with a state
 * registry, it registers itself so that save returns the params and restore replaces them.
 */
package eu.pelravex.vas.items.list;

import eu.pelravex.android.lifecycle.Restorable;
import eu.pelravex.android.lifecycle.StateRegistry;

/**
 * Holds items list params and saves them in the state registry
 * 
 */
public class ItemsListParamsHolder<P extends ItemsListParams> implements Restorable, ParamsProvider {

	private P params;

	public ItemsListParamsHolder(P params) {
		this.params = params;
	}

	@Override
	public P getParams() {
		return params;
	}

	public ItemsListParamsHolder(P params, StateRegistry stateRegistry) {
		this(params);
		// The key is the runtime class name, so a subclass registers under its own name. Two
		// holders of the same class on one registry use the same key.
		stateRegistry.register(getClass().getName(), this);
	}

	public void reload() {
		P params = getParams();
		// This only clears the filter params and triggers no load by itself.
		params.getFilterParams().clear();
	}

	public void setParams(P params) {
		this.params = params;
	}

	public boolean isUnavailable() {
		P currentParams = getParams();
		// Null params count as available; params with any filter set count as unavailable.
		return currentParams != null && currentParams.getFilterParams().hasAnyFilter();
	}

	public P getCurrentParams() {
		return params;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void restore(Object obj) {
		// The cast goes through ItemsListParams, so a wrong saved type fails there with
		// ClassCastException; the cast to P is unchecked.
		setParams((P) (ItemsListParams) obj);
	}

	@Override
	public Object save() {
		return getCurrentParams();
	}
}
