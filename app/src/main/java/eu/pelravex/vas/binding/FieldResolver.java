/*
 * Declares how a source field is matched to a target, returning the field to use or null.
 */
package eu.pelravex.vas.binding;

public interface FieldResolver<T> {
	NamedValue<T> resolve(final NamedValue<T> srcField, final NamedValue<T> destField);
}
