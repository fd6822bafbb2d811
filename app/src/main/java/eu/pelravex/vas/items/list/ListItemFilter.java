/*
 * Predicate that decides from a list info whether a handler applies to that list.
 */
package eu.pelravex.vas.items.list;

import eu.pelravex.vas.model.objects.AbsListInfo;

public interface ListItemFilter {
	boolean accept(AbsListInfo listInfo);
}
