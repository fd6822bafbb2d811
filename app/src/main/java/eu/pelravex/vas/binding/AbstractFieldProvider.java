/*
 * Lazily builds the field list once through the subclass's loadFields and reuses it afterwards. It
 * offers both the list and a map keyed by field name.
 */
package eu.pelravex.vas.binding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

abstract public class AbstractFieldProvider<T> implements FieldProvider<T> {
	private List<NamedValue<T>> cachedFields;

	@Override
	public List<NamedValue<T>> getFields() {
		// The cache is assigned before loadFields runs, so callbacks that read getCachedFields
		// during loading append to this same list.
		if(cachedFields == null) {
			cachedFields = new ArrayList<>();
			loadFields(cachedFields);
		}
		return cachedFields;
	}

	abstract protected void loadFields(final List<NamedValue<T>> nameFields);

	protected List<NamedValue<T>> getCachedFields() {
		return cachedFields;
	}
	
	public Map<String, NamedValue<T>> getFieldMap() {
		List<NamedValue<T>> srcFields = getFields();
		Map<String, NamedValue<T>> res = new HashMap<>(srcFields.size());
		// When two fields share a name, the later one replaces the earlier one in the map.
		for(NamedValue<T> field : srcFields) res.put(field.getName(), field);
		return res;
	}

}
