/*
 * Routes each section to the handler registered under its key; a null collection, or a section
 * whose key has no handler, is skipped.
 */
package eu.pelravex.vas.sections;

import eu.pelravex.android.KeyedRegistry;

import java.util.Collection;

public class SectionDispatcher<P extends SectionKeyed>extends KeyedRegistry<String, SectionHandler<? super P>> {
	public void dispatch(Collection<? extends P> data) {
		if (data != null) {
			for (P param : data) {
				SectionHandler<? super P> handler = get(param.getKey());
				if (handler != null) {
					handler.handle(param);
				}
			}
		}
	}
}
