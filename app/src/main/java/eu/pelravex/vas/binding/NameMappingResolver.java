/*
 * Accepts a source field only when its name is the one the map assigns to the target's name.
 */
package eu.pelravex.vas.binding;

import java.util.Map;

public class NameMappingResolver<T> implements FieldResolver<T> {
	private Map<String, String> nameMap;

	public NameMappingResolver(final Map<String, String> nameMap) {
		this.nameMap = nameMap;
	}

	@Override
	public NamedValue<T> resolve(final NamedValue<T> srcField, final NamedValue<T> destField) {
		// a missing source value never overrides an existing target value
		if (srcField.getValue() == null && destField.getValue() != null) return null;
		
		// A target missing from the map gives null, which never equals a source name, so that
		// target is never resolved.
		String destName = nameMap.get(destField.getName());
		if (srcField.getName().equals(destName)) {
			return srcField; 
		}
		
		return null;
	}
}
