/*
 * Extends AbstractFieldComparator with its own rule for matching values. The two names, their data
 * source types and any ignored names pass unchanged to the superclass, and compareValues is the
 * only method overridden.
 */
package eu.pelravex.vas.binding;

import eu.pelravex.android.utils.ObjectUtils;
import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.vas.model.VasDataSourceType;

public class DefaultFieldComparator extends AbstractFieldComparator {

	public DefaultFieldComparator(String name1, VasDataSourceType type1, String name2, VasDataSourceType type2, String... ignoredNames) {
		super(name1, type1, name2, type2, ignoredNames);
	}

	/**
	 * Names play no part here. Only the two values are compared, with o2's value passed first.
	 */
	private boolean valuesEqual(final NamedValue<Object> o1, final NamedValue<Object> o2) { 
		return StringUtils.equalsIgnoreEmpty(o2.getValue(), o1.getValue());
	}

	@Override
	protected boolean compareValues(final NamedValue<Object> o1, final NamedValue<Object> o2) {
		// Two fields match either as whole named values or by value alone under
		// StringUtils.equalsIgnoreEmpty.
		return ObjectUtils.equalsNullSafe(o1, o2) || valuesEqual(o1, o2);
	}

}
