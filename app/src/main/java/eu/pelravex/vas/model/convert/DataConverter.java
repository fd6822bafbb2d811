/*
 * Base for Simple XML converters that read and write one untyped value: reading delegates to
 * XmlUtils with no expected type, and writing picks the XML type from the value's runtime class.
 */
package eu.pelravex.vas.model.convert;

import eu.pelravex.vas.model.ModelException;
import eu.pelravex.vas.model.XmlDataType;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

import javax.xml.stream.XMLStreamException;

import org.simpleframework.xml.convert.Converter;
import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.NodeException;
import org.simpleframework.xml.stream.OutputNode;
import org.xmlpull.v1.XmlPullParserException;

public abstract class DataConverter<T> implements Converter<T> {
    protected Object readValue(InputNode node) throws ModelException, IOException, IllegalAccessException,
            InstantiationException, InvocationTargetException, XMLStreamException, XmlPullParserException {
        return XmlUtils.readValue(node, (XmlDataType) null);
    }

    protected void writeValue(OutputNode node, Object value) throws ModelException, IOException, IllegalAccessException,
            InstantiationException, InvocationTargetException, XMLStreamException, NodeException,
            XmlPullParserException {
        if (value != null) {
            // The XML type comes from the runtime class, so a field declared as Object that holds
            // an Integer is written through the Integer's XmlDataType, if getTypeOfClass finds
            // one.
            XmlDataType type = XmlDataType.getTypeOfClass(value.getClass());
            if (type != null) {
                XmlUtils.writeValue(node, type, value);
            } else {
                // Classes without an XmlDataType fall back to their toString text.
                node.setValue(value.toString());
            }
        } else {
            // A null value is written as an element with empty text.
            node.setValue("");
        }
    }
}
