/*
 * Exposes a map's entries as named values in the map's iteration order. A null map yields no
 * fields.
 */
package eu.pelravex.vas.binding;

import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class MapFieldProvider<T> extends AbstractFieldProvider<T> {
	private Map<String, T> map;

	public MapFieldProvider(final Map<String, T> map) {
		this.map = map;
	}

	@Override
	protected void loadFields(final List<NamedValue<T>> nameFields) {
		if(map != null) {
			for(Entry<String, T> field : map.entrySet()) {
				nameFields.add(new NamedValue<T>(field.getKey(), field.getValue()));
			}
		}
	}
}
