/*
 * Fills form fields from a provider's values. bind receives form fields mapped to source field
 * names and wraps the fields as merge targets. Each target is resolved against the provider
 * through that name mapping, and every merged value is then written back into its form field.
 */
package eu.pelravex.vas.binding;

import eu.pelravex.form.StyledValueField;

import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;

public class FormValueBinder<T> {
	private FieldProvider<T> provider;

	public FormValueBinder(FieldProvider<T> provider) {
		this.provider = provider;
	}

	private void bindFields(final FormFieldProvider<T> formFields, final Map<String, NamedValue<T>> resultMap) {
		for(Entry<String, NamedValue<T>> result : resultMap.entrySet()) {
			// Every key in the merged map comes from a form field name, so this lookup finds the
			// field. Targets that had no accepted source are simply reassigned their own value.
			StyledValueField<T> field = formFields.getField(result.getKey());
			T value = result.getValue().getValue();
			setFieldValue(value, field);
		}
	}

	private void setFieldValue(T value, StyledValueField<T> field) {
		field.setValue(value);
	}

	private Map<String, String> toNameMap(final Map<? extends StyledValueField<T>, String> nameMap) {
		Map<String, String> result = new HashMap<>(nameMap.size());
		
		for(Entry<? extends StyledValueField<T>, String> nameField : nameMap.entrySet()) {
			// Keys by field name, so form fields that share a name collapse to the last mapping
			// iterated.
			result.put(nameField.getKey().getName(), nameField.getValue());
		}
		
		return result;
	}

	public void bind(final Map<? extends StyledValueField<T>, String> nameMap) {
		FormFieldProvider<T> formFields = new FormFieldProvider<>(nameMap.keySet());
		FieldResolver<T> resolver = new NameMappingResolver<>(toNameMap(nameMap));
		FieldMerger<T> merger = new FieldMerger<>(resolver, provider, formFields);
		Map<String, NamedValue<T>> result = merger.mergeFields();
		bindFields(formFields, result);
	}
}
