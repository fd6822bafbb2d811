/*
 * Writes one record object column by column. write copies the column map's entries and sorts them
 * with the optional comparator. For each field whose name the table defines, it reads the field
 * value reflectively and passes the column, value and field to a ColumnCallback. The callback
 * decides where the value goes; DataSourceWriter uses ColumnNodeWriter to put it into XML.
 */
package eu.pelravex.vas.model.convert;

import eu.pelravex.vas.model.DataSourceDefinition.Column;
import eu.pelravex.vas.model.DataSourceDefinition.Table;
import eu.pelravex.vas.model.ModelException;
import eu.pelravex.vas.utils.ReflectionUtils;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamException;

import org.simpleframework.xml.stream.NodeException;
import org.xmlpull.v1.XmlPullParserException;

public class RecordWriter {
    /**
     * May be null, in which case entries keep the column map's iteration order.
     */
    private Comparator<? super Map.Entry<String, Field>> ordering;
    private Table table;
    private ColumnCallback callback;

    public RecordWriter(Comparator<? super Map.Entry<String, Field>> ordering,
            Table table,
            ColumnCallback callback) {
        this.ordering = ordering;
        this.table = table;
        this.callback = callback;
    }

    private void writeEntry(Table t,
            Object object,
            Map.Entry<String, Field> entry) throws ModelException, IOException, IllegalAccessException,
            InstantiationException, InvocationTargetException, XMLStreamException, NodeException,
            XmlPullParserException {

        // get column information
        Column column = t.getColumn(entry.getKey());
        // write value only if the table defines the column
        if (column != null) {
            Object value = ReflectionUtils.getFieldValue(entry.getValue(), object);
            callback.writeColumn(column, value, entry.getValue());
        }
    }

    public void write(final Map<String, Field> columns,
            final Object object) throws ModelException, IOException, IllegalAccessException, InstantiationException,
            InvocationTargetException, XMLStreamException, NodeException, XmlPullParserException {

        // The entries are copied into a list, so sorting does not reorder the caller's map.
        List<Map.Entry<String, Field>> list = new ArrayList<Map.Entry<String, Field>>(columns.entrySet());

        if (ordering != null) {
            Collections.sort(list, ordering);
        }

        for (Map.Entry<String, Field> entry : list) {
            // Example: with fields id, name and tmp and a table defining only id and name, tmp is
            // skipped and two callbacks are made.
            writeEntry(table, object, entry);
        }

    }

    /**
     * Receives each defined column together with its field value; any of the listed checked
     * exceptions thrown here propagates out of write.
     */
    public interface ColumnCallback {
        void writeColumn(Column column, Object value, Field field) throws ModelException, IOException,
                IllegalAccessException, InstantiationException, InvocationTargetException, XMLStreamException,
                NodeException, XmlPullParserException;

    }
}
