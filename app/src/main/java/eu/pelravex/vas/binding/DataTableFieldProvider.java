/*
 * Extracts named column values from an annotated object. loadFields finds the table for tableName
 * in the data-source definition chosen by dataType and scans the object's class for column fields.
 * A RecordWriter then pushes each column back through writeColumn, which hands it to the
 * subclass's addField. An exception while scanning or writing is logged and leaves whatever fields
 * were gathered before it.
 */
package eu.pelravex.vas.binding;

import android.util.Log;

import eu.pelravex.vas.model.DataSourceDefinition;
import eu.pelravex.vas.model.DataSourceDefinition.Column;
import eu.pelravex.vas.model.DataSourceDefinition.Table;
import eu.pelravex.vas.model.VasDataSourceType;
import eu.pelravex.vas.model.convert.AnnotationScanner;
import eu.pelravex.vas.model.convert.RecordWriter;
import eu.pelravex.vas.system.VasContext;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

abstract public class DataTableFieldProvider<T> extends AbstractFieldProvider<T> implements RecordWriter.ColumnCallback {

	private Object source;
	private String tableName;
	private VasDataSourceType dataType;

	public DataTableFieldProvider(final Object source, String tableName, VasDataSourceType dataType) {
		this.source = source;
		this.tableName = tableName;
		this.dataType = dataType;
	}

	private void logError(final Exception e) {
		Log.e("DataTableFieldProvider", "fillFields ", e);
	}

	@Override
	public void writeColumn(Column column, Object value, Field field) {
		// Writes into the cached list rather than a passed-in one. This works because getFields
		// sets the cache before calling loadFields.
		addField(getCachedFields(), column, value);
	}

	abstract protected void addField(final List<NamedValue<T>> nameFields, final Column column, final Object value);

	@Override
	protected void loadFields(final List<NamedValue<T>> nameFields) {
		// The definition and table lookups sit outside the try block, so failures there propagate
		// to the caller instead of being logged.
		DataSourceDefinition dataSource = VasContext.getInstance().getDefinitions().getDefinition(dataType.getName());
		Table table = dataSource.getTable(tableName);

		// columns are delivered back through writeColumn
		try {
			Map<String, Field> map = AnnotationScanner.getColumnMap(source.getClass());
			RecordWriter writer = new RecordWriter(null, table, this);
			writer.write(map, source);
		} catch (Exception e) {
			logError(e);
		}
	}

}
