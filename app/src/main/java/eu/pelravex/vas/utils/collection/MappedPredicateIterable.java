package eu.pelravex.vas.utils.collection;

import eu.pelravex.android.Converter;
import eu.pelravex.vas.base.EqualityChecker;

/**
 * Abstraction of collection holding elements convertible to NestedType. Used by IterableScanner subclasses.
 *
 * Main purpose is to allow usage of EqualityChecker not restricted to main type.
 *
 * @param <NestedType>
 *            element type will be converted to
 * @param <MainType>
 *            type of elements in iterated collection
 */
public abstract class MappedPredicateIterable<NestedType, MainType> extends IterableScanner<MainType> {

	/**
	 * mapper runs on every check, so each element is converted again for each search.
	 */
	private Converter<? super MainType, ? extends NestedType> mapper;
	private EqualityChecker<? super NestedType> predicate;

	/**
	 *
	 * @param source
	 *            iterable source
	 * @param mapper
	 *            converter of iterated element to NestedType
	 * @param predicate
	 *            EqualityChecker used for element search
	 */
	public MappedPredicateIterable(Iterable<? extends MainType> source, Converter<? super MainType, ? extends NestedType> mapper, EqualityChecker<? super NestedType> predicate) {
		super(source);
		this.mapper = mapper;
		this.predicate = predicate;
	}

	/**
	 * Use predicate to test, if tested object matches criteria
	 *
	 * @param searched
	 * @param toCheck
	 * @return true if toCheck matches searched, false otherwise
	 */
	public boolean matches(NestedType searched, MainType toCheck) {
		// The searched value goes first to the predicate and the converted element second.
		// Predicates that are not symmetric depend on this order.
		return predicate.isEqual(searched, mapper.convert(toCheck));
	}

}
