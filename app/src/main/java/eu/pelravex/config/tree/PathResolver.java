/*
 * Resolves a key against a tree node's values by asking a delegate about each value in turn and
 * returning the first non-null answer; an empty node, or no answer, gives null.
 */
package eu.pelravex.config.tree;

import eu.pelravex.config.EntryModelResolver;

import java.util.ListIterator;

public class PathResolver<EntryModel, ParentModel> implements EntryModelResolver<EntryModel, Node<ParentModel>> {
	private EntryModelResolver<EntryModel, ? super ParentModel> delegate;

	public PathResolver(EntryModelResolver<EntryModel, ? super ParentModel> delegate) {
		this.delegate = delegate;
	}

	@Override
	public EntryModel resolveModel(String key, Node<ParentModel> parents) {
		EntryModel result = null;
		if (!parents.getValues().isEmpty()) {
			ListIterator<ParentModel> i = parents.getValues().listIterator();

			// A key of the form "name.rest" resolves "rest" starting at the value added under "name".
			int idx = key.indexOf('.');
			ParentModel subModel = i.next();
			// Only the first dot splits: with names [a, b, c], key "b.x.y" resolves "x.y" at the
			// second value, then the third if needed.
			if (idx > -1) {
				ListIterator<String> j = parents.getNames().listIterator();

				String toResolve = key.substring(idx + 1);
				key = key.substring(0, idx);
				boolean found = key.equals(j.next());
				// i and j advance together, so subModel is the value added under the name just
				// compared.
				while (i.hasNext() && !found) {
					found = key.equals(j.next());
					subModel = i.next();
				}
				if (!found) {
					return result;
				}
				key = toResolve;
			}

			while (subModel != null) {
				EntryModel current = delegate.resolveModel(key, subModel);
				if (current != null) {
					result = current;
					break;
				}
				subModel = i.hasNext() ? i.next() : null;
			}
		}
		return result;
	}
}
