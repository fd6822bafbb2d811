package eu.pelravex.android;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders registry entries so subtypes come before their supertypes; never returns 0.
 */
class SpecificityComparator implements java.util.Comparator {
	final ClosestClassRegistry owner;

	SpecificityComparator(ClosestClassRegistry owner) {
		this.owner = owner;
	}

	// Places an entry after any entry whose class is a subtype of its own.
	public int compareSpecificity(Map.Entry o1, Map.Entry o2) {
		return ((Class) o1.getKey()).isAssignableFrom((Class) o2.getKey()) ? 1 : -1;
	}

	@Override
	public int compare(Object x, Object y) {
		return compareSpecificity((Map.Entry) x, (Map.Entry) y);
	}
}
