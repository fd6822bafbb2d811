/*
 * A loader step that maps an action id to the network query for it. The dependency loader runs the
 * fetch, and state is kept in the given registry under saveStateKey.
 */
package eu.pelravex.vas.loadaction;

import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.AbstractLoader;
import eu.pelravex.operations.Loader;
import eu.pelravex.vas.operations.NetworkQuery;

public class LoadActionQueryCreator extends AbstractLoader<NetworkQuery, LoadActionResult, Long>
{

	public LoadActionQueryCreator(Loader<NetworkQuery, LoadActionResult> dependency, StateRegistry registry,
			String saveStateKey)
	{
		super(dependency, registry, saveStateKey);
	}

	@Override
	protected LoadActionQuery keyOf(Long id)
	{
		// Builds a new query on each call; the Long id is unboxed into the request's long
		// parameter, so it must not be null.
		return new LoadActionQuery(new LoadActionRequest(id));
	}
}
