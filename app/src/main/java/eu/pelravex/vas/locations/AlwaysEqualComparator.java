/*
 * Equality checker that reports any two values as equal; isEqual ignores both arguments and the
 * stored mode.
 */
package eu.pelravex.vas.locations;

import eu.pelravex.vas.base.EqualityChecker;

/** Just an empty comparator returns true always.*/
class AlwaysEqualComparator
implements EqualityChecker<Object> {
    final LocationMode mode;

    AlwaysEqualComparator(LocationMode mode) {
        this.mode = mode;
    }

    @Override
    public boolean isEqual(Object first, Object second) {
        return true;
    }
}
