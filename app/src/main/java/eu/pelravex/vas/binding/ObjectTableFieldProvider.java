/*
 * Records each written column as a named value under the column's name, holding the raw value.
 * This is the untyped provider the field comparator uses for both sides.
 */
package eu.pelravex.vas.binding;

import eu.pelravex.vas.model.DataSourceDefinition.Column;
import eu.pelravex.vas.model.VasDataSourceType;

import java.util.List;

public class ObjectTableFieldProvider extends DataTableFieldProvider<Object> {

	public ObjectTableFieldProvider(final Object source, String tableName, VasDataSourceType dataType) {
		super(source, tableName, dataType);
	}

	@Override
	protected void addField(final List<NamedValue<Object>> nameFields, final Column column, final Object value) {
		nameFields.add(new NamedValue<>(column.getName(), value));
	}
	
}
