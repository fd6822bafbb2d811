/*
 * Produces one entry per target field name, asking the resolver about each source field in order.
 * Source fields that match no target never appear in the result.
 */
package eu.pelravex.vas.binding;

import java.util.HashMap;
import java.util.Map;

public class FieldMerger<T> {
	private FieldResolver<T> resolver;
	private FieldProvider<T> sourceProvider;
	private FieldProvider<T> targetProvider;
	
	public FieldMerger(FieldResolver<T> resolver, final FieldProvider<T> sourceProvider, final FieldProvider<T> targetProvider) {
		this.resolver = resolver;
		this.sourceProvider = sourceProvider;
		this.targetProvider = targetProvider;
	}

	public Map<String, NamedValue<T>> mergeFields() {
		Map<String, NamedValue<T>> fieldMap = new HashMap<>();
		
		// each target field is replaced by the first source field the resolver accepts
		for(NamedValue<T> targetField : targetProvider.getFields()) {
			String targetName = targetField.getName();
			// This default entry lets a target with no accepted source keep its own value.
			fieldMap.put(targetName, targetField);
			
			for(NamedValue<T> sourceField : sourceProvider.getFields()) {
				NamedValue<T> resolvedField = resolver.resolve(sourceField, targetField);
				if(resolvedField != null) {
					// The key stays the target name even when the resolved field carries the
					// source's name. For example, target "city" resolved from source "town" is
					// stored under "city".
					fieldMap.put(targetName, resolvedField);
					break;
				}
			}
		}
		
		return fieldMap;
	}
}
