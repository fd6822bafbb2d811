/*
 * Declares a source of named values exposed as a list of fields.
 */
package eu.pelravex.vas.binding;

import java.util.List;

public interface FieldProvider<T> {
	List<NamedValue<T>> getFields();
}
