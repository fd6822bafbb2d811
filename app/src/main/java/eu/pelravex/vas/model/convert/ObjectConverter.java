/*
 * Simple XML converter for values whose declared type is plain Object. Reading and writing both
 * delegate to DataConverter's untyped helpers, so the written XML type follows the value's runtime
 * class and null is written as empty text.
 */
package eu.pelravex.vas.model.convert;

import eu.pelravex.vas.model.ModelException;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

import javax.xml.stream.XMLStreamException;

import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.NodeException;
import org.simpleframework.xml.stream.OutputNode;
import org.xmlpull.v1.XmlPullParserException;

class ObjectConverter extends DataConverter<Object> {
    @Override
    public Object read(InputNode node) throws ModelException, IOException, IllegalAccessException,
            InstantiationException, InvocationTargetException, XMLStreamException, XmlPullParserException {
        return readValue(node);
    }

    @Override
    public void write(OutputNode node, Object value) throws ModelException, IOException, IllegalAccessException,
            InstantiationException, InvocationTargetException, XMLStreamException, NodeException,
            XmlPullParserException {
        writeValue(node, value);
    }
}
