/*
 * Serialises a DataObject into the "ds" element that DataSourceReader parses. The output has a
 * "did" node naming the type, optional "m" and "pgn" header nodes, then a "ts" node holding one
 * "t" per annotated table field. Tables are emitted in the definition's table order and each row's
 * "c" columns in the definition's column order, because the reader assigns columns by position.
 * Row writing is delegated to RecordWriter, which calls back into writeColumnValue through a
 * ColumnNodeWriter bound to the current row node.
 */
package eu.pelravex.vas.model.convert;

import eu.pelravex.vas.model.DataSourceDefinition;
import eu.pelravex.vas.model.DataSourceDefinition.Column;
import eu.pelravex.vas.model.DataSourceDefinition.Table;
import eu.pelravex.vas.model.ModelException;
import eu.pelravex.vas.model.VasDataSourceType;
import eu.pelravex.vas.model.XmlDataType;
import eu.pelravex.vas.model.convert.AnnotationScanner.MemberAnnotation;
import eu.pelravex.vas.model.objects.DataObject;
import eu.pelravex.vas.system.DataSourceDefinitionsManager;
import eu.pelravex.vas.utils.ReflectionUtils;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamException;

import org.simpleframework.xml.stream.NodeException;
import org.simpleframework.xml.stream.OutputNode;
import org.xmlpull.v1.XmlPullParserException;
import lombok.SneakyThrows;

class DataSourceWriter {
    /**
     * Source of the DataSourceDefinition that fixes the table and column order.
     */
    private DataSourceDefinitionsManager definitionsManager;

    DataSourceWriter(final DataSourceDefinitionsManager definitionsManager) {
        this.definitionsManager = definitionsManager;
    }

    /**
     * Orders a record's name-to-field entries by each column's position in one table.
     */
    private static class ColumnPositionComparator implements Serializable, Comparator {

        private Table table;

        private ColumnPositionComparator(final Table table) {
            this.table = table;
        }

        /**
         * Example: if the table puts "id" at position 0 and "name" at 2, the "id" entry sorts
         * before the "name" entry.
         */
        public int comparePositions(final Map.Entry<String, Field> m1, final Map.Entry<String, Field> m2) {
            // returns only -1 or 1, never 0
            return (table.getColumnPosition(m1.getKey()) < table.getColumnPosition(m2.getKey())) ? -1
                    : 1;
        }

        @Override
        public int compare(Object o1, Object o2) {
            return comparePositions((Map.Entry<String, Field>) o1, (Map.Entry<String, Field>) o2);
        }
    }

    /**
     * Orders table-field entries by their table's position in the data source definition, so the
     * "t" nodes come out in definition order.
     */
    private static class TablePositionComparator implements Serializable, Comparator {

        private DataSourceDefinition definitionsManager;

        private TablePositionComparator(final DataSourceDefinition definitionsManager) {
            this.definitionsManager = definitionsManager;
        }

        @SuppressWarnings("rawtypes")
        public int comparePositions(final Map.Entry<String, MemberAnnotation<Field, DataTableField>> m1,
                final Map.Entry<String, MemberAnnotation<Field, DataTableField>> m2) {
            // returns only -1 or 1, never 0
            return (definitionsManager.getTablePosition(m1.getKey()) < definitionsManager.getTablePosition(m2
                    .getKey())) ? -1 : 1;
        }

        @Override
        public int compare(Object o1, Object o2) {
            return comparePositions((Map.Entry<String, MemberAnnotation<Field, DataTableField>>) o1,
                    (Map.Entry<String, MemberAnnotation<Field, DataTableField>>) o2);
        }
    }

    @SneakyThrows
    public void write(final DataObject ds, final OutputNode result) throws ModelException, IOException,
            IllegalAccessException, InstantiationException, InvocationTargetException, XMLStreamException,
            NodeException, XmlPullParserException {
        VasDataSourceType type = ds.getDataSourceType();
        DataSourceDefinition def = definitionsManager.getDefinition(type.getName());

        // The element is renamed to "ds", and "did" is written before the header and the tables.
        result.setName("ds");
        result.getChild("did").setValue(type.getName());

        writeHeader(ds, result);

        OutputNode tables = result.getChild("ts");

        // Only the annotated-field map is consulted here; tables bound to annotated methods are
        // not part of the output.
        Map<String, MemberAnnotation<Field, DataTableField>> dataTables = AnnotationScanner.getDataTableFieldMap(ds
                .getClass());

        List<Map.Entry<String, MemberAnnotation<Field, DataTableField>>> entries =
                new ArrayList<Map.Entry<String, MemberAnnotation<Field, DataTableField>>>(dataTables.entrySet());

        // Sorting works on a copied list, so the map returned by the scanner is not reordered.
        Collections.sort(entries, new TablePositionComparator(def));

        for (Map.Entry<String, MemberAnnotation<Field, DataTableField>> entry : entries) {
            writeField(def, tables, entry, ds);
        }

    }

    @SneakyThrows
    private void writeField(final DataSourceDefinition def,
            final OutputNode tables,
            final Map.Entry<String, MemberAnnotation<Field, DataTableField>> entry,
            final DataObject ds) throws ModelException, IOException, IllegalAccessException, InstantiationException,
            InvocationTargetException, XMLStreamException, NodeException, XmlPullParserException {

        MemberAnnotation<Field, DataTableField> annotation = entry.getValue();

        Class<?> clazz = annotation.recordClass();
        String tableName = annotation.tableName();

        // Every table field gets a "t" node with its name and an "rs" node even when the field is
        // null, so the table still appears, with no rows.
        OutputNode table = tables.getChild("t");
        table.getChild("n").setValue(tableName);

        OutputNode records = table.getChild("rs");

        Object value = ReflectionUtils.getFieldValue(entry.getValue().getMember(), ds);
        // A null field leaves "rs" empty; for a SINGLE field DataSourceReader then creates a
        // default record instead of null.
        if (value != null) {
            Map<String, Field> columns = AnnotationScanner.getColumnMap(clazz);
            Table t = def.getTable(tableName);
            // columns are written in the order of their position in the table definition
            final ColumnPositionComparator cPositionComparator = new ColumnPositionComparator(t);

            // A LIST field writes one "r" per element in list order; a SINGLE field writes exactly
            // one "r".
            if (annotation.fieldType() == FieldType.LIST) {
                for (Object o : (List) value) {
                    writeRow(records, columns, t, cPositionComparator, o);
                }
            } else if (annotation.fieldType() == FieldType.SINGLE) {
                writeRow(records, columns, t, cPositionComparator, value);
            }
        }
    }

    @SneakyThrows
    private void writeRow(final OutputNode records,
            final Map<String, Field> columns,
            final Table t,
            final ColumnPositionComparator cPositionComparator,
            final Object o) throws ModelException, IOException, IllegalAccessException, InstantiationException,
            InvocationTargetException, XMLStreamException, NodeException, XmlPullParserException {
        OutputNode row = records.getChild("r");

        // A new RecordWriter is built for each row because its ColumnNodeWriter is bound to that
        // row's "r" node; the comparator and the table are shared across rows.
        RecordWriter recordWriter = new RecordWriter(cPositionComparator, t, new ColumnNodeWriter(this, row));
        recordWriter.write(columns, o);
    }

    @SneakyThrows
    private void writeHeader(final DataObject object,
            final OutputNode node) throws IOException, XMLStreamException, NodeException, XmlPullParserException {
        // The "m" flag is written only for paginable objects; DataSourceReader takes paginability
        // itself from the definition.
        if (object.isPaginable()) {
            node.getChild("m").setValue(XmlDataType.BOOL.getValidFormat(object.hasMoreSites()));
        }
        // Page numbers of zero or below are omitted.
        if (object.getPageNumber() > 0) {
            node.getChild("pgn").setValue(XmlDataType.INT.getValidFormat(object.getPageNumber()));
        }
    }

    @SneakyThrows
    void writeColumnValue(final Column column,
            final Object value,
            final Field field,
            final OutputNode record) throws ModelException, IOException, IllegalAccessException, InstantiationException,
            InvocationTargetException, XMLStreamException, NodeException, XmlPullParserException {
        // The field's converter first turns the local value into its remote form, which is then
        // written as a new "c" child using the column's XML type; this mirrors the toLocal step in
        // DataSourceReader.readRecord.
        Object remoteValue = AnnotationScanner.getConverter(field).toRemote(value);
        XmlUtils.writeValue(record.getChild("c"), column.getType(), remoteValue);

    }
}
