/*
 * Turns form fields into named values and indexes each field by name, so a binder can later write
 * values back into it.
 */
package eu.pelravex.vas.binding;

import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.form.StyledValueField;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FormFieldProvider<T> extends AbstractFieldProvider<T> {
	private Collection<? extends StyledValueField<T>> source;
	private Map<String, StyledValueField<T>> nameIndex;


	public FormFieldProvider(final Collection<? extends StyledValueField<T>> source) {
		this.source = source;
	}

	public StyledValueField<T> getField(final String name) {
		// The index exists only after getFields has triggered loadFields, so call getFields first.
		return nameIndex.get(name);
	}

	@Override
	protected void loadFields(final List<NamedValue<T>> nameFields) {
		nameIndex = new HashMap<>();
		for(StyledValueField<T> formField : source) {
			// Null names become empty strings. Two unnamed fields therefore share the key "", and
			// the later one wins the index.
			String name = StringUtils.nullToEmpty(formField.getName());
			nameFields.add(new NamedValue<>(name, formField.getValue()));
			nameIndex.put(name, formField);
		}
	}

}
