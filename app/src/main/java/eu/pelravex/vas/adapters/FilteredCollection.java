/*
 * Combines a mapped, matcher-filtered iterable with an item consumer, passing the source,
 * converter and equality checker to MappedPredicateIterable.
 */
package eu.pelravex.vas.adapters;

import eu.pelravex.android.Converter;
import eu.pelravex.vas.base.EqualityChecker;
import eu.pelravex.vas.list.items.selection.ItemConsumer;
import eu.pelravex.vas.utils.collection.MappedPredicateIterable;
import eu.pelravex.vas.utils.collection.RemoveIfPredicate;

public class FilteredCollection<T, Item> extends MappedPredicateIterable<T, Item> implements
		ItemConsumer<T>
{
	public FilteredCollection(Iterable<? extends Item> iter, Converter<? super Item, ? extends T> mapperIn, EqualityChecker<? super T> matcherIn)
	{
		super(iter, mapperIn, matcherIn);
	}

	@Override
	public void accept(T value) {
		// Each value gets a new FilterPredicate over this collection, wrapped in
		// RemoveIfPredicate, to drive iterateWhile.
		iterateWhile(new RemoveIfPredicate(new FilterPredicate(this, value)));
	}
}
