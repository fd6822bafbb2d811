/*
 * Rebuilds a DataObject from the XML that DataSourceWriter produces. read finds the "did" node and
 * turns its text into a VasDataSourceType. readDataObject then instantiates that type's data
 * class, fills the header from the "m" and "pgn" nodes, and walks each "t" table under "ts". Each
 * "r" node becomes one record whose fields are set from its "c" nodes in column order. The records
 * are stored into the data object through an annotated field or an annotated method. Post-fill
 * methods run on each record and, after all tables, on the data object.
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
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamException;

import org.simpleframework.xml.stream.InputNode;
import org.xmlpull.v1.XmlPullParserException;
import lombok.SneakyThrows;

class DataSourceReader {

    /**
     * Supplies the DataSourceDefinition for a type name; the definition gives the table and column
     * layout needed to interpret the positional columns.
     */
    private DataSourceDefinitionsManager definitionsManager;

    DataSourceReader(final DataSourceDefinitionsManager definitionsManager) {
        this.definitionsManager = definitionsManager;
    }

    @SneakyThrows
    private DataObject readDataObject(final VasDataSourceType type,
            final InputNode parent) throws ModelException, IOException, IllegalAccessException, InstantiationException,
            InvocationTargetException, XMLStreamException, XmlPullParserException {
        // The definition is looked up by the type's name, the same key DataSourceWriter uses when
        // writing.
        DataSourceDefinition def = this.definitionsManager.getDefinition(type.getName());
        DataObject ds = (DataObject) type.getDataClass().newInstance();

        // The header is read before "ts", matching the order in which DataSourceWriter emits "m",
        // "pgn" and "ts".
        readHeader(ds, def, parent);

        InputNode tables = parent.getNext("ts");
        // A document without a "ts" node yields an object with only header values, and the data
        // object's post-fill methods are not called.
        if (tables != null) {
            readTables(ds, def, tables);
        }
        return ds;
    }

    @SneakyThrows
    private Object readRecord(final Table t,
            final Class<?> clazz,
            final Map<String, Field> columns,
            final InputNode record) throws ModelException, IOException, IllegalAccessException, InstantiationException,
            InvocationTargetException, XMLStreamException, XmlPullParserException {
        // Each record is a fresh instance of the record class, so that class needs a no-argument
        // constructor usable by Class.newInstance.
        Object value = clazz.newInstance();
        InputNode cn;
        int cidx = 0;
        // columns are matched to the table definition by their position
        while ((cn = record.getNext("c")) != null) {
            // Example: the third "c" node (cidx 2) is read as the table's column at index 2,
            // whatever order the record class declares its fields in.
            Column column = t.getColumn(cidx);
            // find field for column
            Field field = columns.get(column.getName());

            // The raw value is parsed with the column's declared XML type, then the field's
            // converter maps it to the field's own type; DataSourceWriter.writeColumnValue does
            // the reverse with toRemote.
            Object remote = XmlUtils.readValue(cn, column.getType());
            Object local = AnnotationScanner.getConverter(field).toLocal(remote, field);

            ReflectionUtils.setFieldValue(value, local, field);
            cidx++;
        }
        return value;
    }

    @SneakyThrows
    private List<Object> readRecords(final Table t,
            final InputNode table,
            final Class<?> clazz)
            throws ModelException, IOException, IllegalAccessException, InstantiationException, InvocationTargetException,
            XMLStreamException, XmlPullParserException {
        Map<String, Field> columns = AnnotationScanner.getColumnMap(clazz);
        List<Object> records = new LinkedList<Object>();
        InputNode rs = table.getNext("rs");
        InputNode r;
        List<Method> afterFill = AnnotationScanner.getPostFillMethods(clazz);
        // Each "r" node under "rs" becomes one record; an "rs" without "r" children gives an empty
        // list.
        while ((r = rs.getNext("r")) != null) {
            Object value = readRecord(t, clazz, columns, r);
            records.add(value);
            // Post-fill methods run only after all of the record's fields are set, once per
            // record.
            ReflectionUtils.invokeAll(value, afterFill);
        }
        return records;

    }

    @SneakyThrows
    private void readTables(final DataObject ds,
            final DataSourceDefinition def,
            final InputNode tables) throws ModelException, IOException, IllegalAccessException, InstantiationException,
            InvocationTargetException, XMLStreamException, XmlPullParserException {
        // Both maps come from annotations on the data object's class and are looked up by the
        // table name read from each "n" node.
        Map<String, MemberAnnotation<Field, DataTableField>> tableFields =
                AnnotationScanner.getDataTableFieldMap(ds.getClass());
        Map<String, MemberAnnotation<Method, DataTableMethod>> tableMethods =
                AnnotationScanner.getDataTableMethodMap(ds.getClass());

        InputNode table;

        while ((table = tables.getNext("t")) != null) {
            // The table's name is expected as its "n" child ahead of "rs", the order
            // DataSourceWriter writes them in.
            String tableName = table.getNext("n").getValue();
            MemberAnnotation<Field, DataTableField> field;
            // A matching field is used unless its annotation asks to be read by method; every
            // other table, including names with no matching field, goes to the method map.
            if ((field = tableFields.get(tableName)) != null && !field.readByMethod()) {
                readFieldTable(ds, def, table, field);
            } else {
                readMethodTable(ds, def, table, tableMethods, tableName);
            }
        }

        // The data object's post-fill methods run once, after every table has been assigned.
        ReflectionUtils.invokeAll(ds, AnnotationScanner.getPostFillMethods(ds.getClass()));

    }

    private void readFieldTable(final DataObject ds,
            final DataSourceDefinition def,
            final InputNode tables,
            final MemberAnnotation<Field, DataTableField> field) throws ModelException, IOException,
            IllegalAccessException, InstantiationException, InvocationTargetException, XMLStreamException,
            XmlPullParserException {
        Class<?> clazz = field.recordClass();
        Table t = def.getTable(field.tableName());
        List<Object> records = readRecords(t, tables, clazz);
        assignFieldValue(ds, field, clazz, records);
    }

    private void readMethodTable(final DataObject ds,
            final DataSourceDefinition def,
            final InputNode tables,
            final Map<String, MemberAnnotation<Method, DataTableMethod>> tableMethods,
            final String tableName) throws ModelException, IOException, IllegalAccessException, InstantiationException,
            InvocationTargetException, XMLStreamException, XmlPullParserException {
        MemberAnnotation<Method, DataTableMethod> method = tableMethods.get(tableName);
        Class<?> clazz = method.recordClass();
        Table t = def.getTable(method.tableName());
        List<Object> records = readRecords(t, tables, clazz);
        assignMethodValue(ds, method, clazz, records);
    }

    private void assignFieldValue(final DataObject ds,
            final MemberAnnotation<Field, DataTableField> field,
            final Class<?> clazz,
            final List<Object> list) throws IllegalAccessException, InstantiationException, InvocationTargetException {

        DataTableField annotation = field.getAnnotation();
        Field member = field.getMember();
        FieldType type = field.fieldType();

        // LIST stores the whole record list; SINGLE stores only the first record.
        switch (type) {
        case LIST:
            ReflectionUtils.setFieldValue(ds, list, member);
            break;
        case SINGLE:
            // Example: an empty "rs" gives a new default instance of the record class rather than
            // null, so a SINGLE field that DataSourceWriter wrote as null reads back as a non-null
            // default record.
            Object value = list.size() > 0 ? list.get(0) : clazz.newInstance();
            ReflectionUtils.setFieldValue(ds, value, member);
            break;
        }
    }

    @SneakyThrows
    private void readHeader(final DataObject object,
            final DataSourceDefinition def,
            final InputNode node) throws IOException, XMLStreamException, XmlPullParserException {
        // Paginability comes from the definition, not from the XML; DataSourceWriter emits "m"
        // only when the object is paginable.
        object.setPaginable(def.isPaginable());
        InputNode m = node.getNext("m");

        // A missing "m" node leaves the object's more-sites flag as it was.
        if (m != null) {
            object.setHasMoreSites((Boolean) XmlDataType.BOOL.getValue(m.getValue()));
        }
        InputNode pgn = node.getNext("pgn");

        // DataSourceWriter omits "pgn" when the page number is not above zero, so for such pages
        // the page number is not set here.
        if (pgn != null) {
            object.setPageNumber((Integer) XmlDataType.INT.getValue(pgn.getValue()));
        }
    }

    private void assignMethodValue(final DataObject ds,
            final MemberAnnotation<Method, DataTableMethod> method,
            final Class<?> clazz,
            final List<Object> list) throws IllegalAccessException, InstantiationException, InvocationTargetException {

        DataTableMethod annotation = method.getAnnotation();
        Method member = method.getMember();
        FieldType type = method.fieldType();

        switch (type) {
        case LIST:
            // For LIST the method receives the whole list; for SINGLE it receives one record, or a
            // new instance when there are no rows.
            ReflectionUtils.invokeMethod(ds, member, list);
            break;
        case SINGLE:
            Object value = list.size() > 0 ? list.get(0) : clazz.newInstance();
            ReflectionUtils.invokeMethod(ds, member, value);
            break;
        }
    }

    @SneakyThrows
    public DataObject read(final InputNode node) throws ModelException, IOException, IllegalAccessException,
            InstantiationException, InvocationTargetException, XMLStreamException, XmlPullParserException {
        InputNode did = XmlUtils.findNode(node, "did");
        // Without a "did" node there is no type to instantiate, so null is returned instead of a
        // data object; otherwise valueOf maps the "did" text back to a type.
        return did == null ? null
                : readDataObject(VasDataSourceType.valueOf(did.getValue()), node);
    }
}
