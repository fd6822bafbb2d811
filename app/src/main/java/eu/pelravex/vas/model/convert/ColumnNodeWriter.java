/*
 * Bridges RecordWriter's column callback to DataSourceWriter. Each column value handed to
 * writeColumn goes to DataSourceWriter.writeColumnValue together with the row node this instance
 * was built with, which converts the value and adds it as a "c" child of that row.
 * DataSourceWriter.writeRow creates one instance per row.
 */
package eu.pelravex.vas.model.convert;

import eu.pelravex.vas.model.DataSourceDefinition.Column;
import eu.pelravex.vas.model.ModelException;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

import javax.xml.stream.XMLStreamException;

import org.simpleframework.xml.stream.NodeException;
import org.simpleframework.xml.stream.OutputNode;
import org.xmlpull.v1.XmlPullParserException;

class ColumnNodeWriter implements RecordWriter.ColumnCallback {
    final DataSourceWriter owner;
    /**
     * Row node ("r") that receives every column of the record; it stays fixed for the life of this
     * instance.
     */
    final OutputNode node;

    ColumnNodeWriter(DataSourceWriter owner, OutputNode node) {
        this.owner = owner;
        this.node = node;
    }

    @Override
    public void writeColumn(Column column, Object value, Field field) throws ModelException, IOException,
            IllegalAccessException, InstantiationException, InvocationTargetException, XMLStreamException,
            NodeException, XmlPullParserException {
        owner.writeColumnValue(column, value, field, node);

    }
}
