/*
 * Class-keyed registry whose lookup returns the value of the most specific registered class that
 * the queried class is assignable to, or the default when none matches.
 */
package eu.pelravex.android;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class ClosestClassRegistry<EventClass, S> extends KeyedRegistry<Class<? extends EventClass>, S> {

	private Comparator<Map.Entry<Class<? extends EventClass>, S>> comparator = new SpecificityComparator(this);

	// After sorting, the most specific matching class comes first.
	private S pickFirst(List<Map.Entry<Class<? extends EventClass>, S>> result) {
		Collections.sort(result, comparator);
		return result.get(0).getValue();
	}

	private S findClosest(Class<?> c) {
		Map<Class<? extends EventClass>, S> map = getMap();
		List<Map.Entry<Class<? extends EventClass>, S>> result = new ArrayList<>();
		for (Map.Entry<Class<? extends EventClass>, S> candidate : map.entrySet()) {
			// True when c is the key class itself or any subclass or implementer of it.
			if (candidate.getKey().isAssignableFrom(c)) {
				result.add(candidate);
			}
		}
		if (result.isEmpty()) {
			return getDefault();
		}
		return pickFirst(result);
	}

	@Override
	public S get(Class<? extends EventClass> c) {
		// A null class gives null, not the default.
		return c == null ? null : findClosest(c);
	}
}
