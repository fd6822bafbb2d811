package eu.pelravex.android;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders registry entries so subtypes come before their supertypes; returns 0 only for classes of the same name.
 */
class SpecificityComparator implements java.util.Comparator {
	final ClosestClassRegistry owner;

	SpecificityComparator(ClosestClassRegistry owner) {
		this.owner = owner;
	}

	// Places an entry after any entry whose class is a subtype of its own.
	public int compareSpecificity(Map.Entry o1, Map.Entry o2) {
		Class c1 = (Class) o1.getKey();
		Class c2 = (Class) o2.getKey();
		int d = Integer.compare(supertypeCount(c2), supertypeCount(c1));
		return d != 0 ? d : c1.getName().compareTo(c2.getName());
	}

	// Size of the supertype tree; strictly larger for a subtype than for any of its supertypes.
	private static int supertypeCount(Class c) {
		if (c == null) return 0;
		int n = 1 + supertypeCount(c.getSuperclass());
		for (Class i : c.getInterfaces()) n += supertypeCount(i);
		return n;
	}

	@Override
	public int compare(Object x, Object y) {
		return compareSpecificity((Map.Entry) x, (Map.Entry) y);
	}
}
