/*
 * Converts a string-keyed map to and from XML for the CollectionConverter base. The container is
 * named "dic", and each entry is an "e" node holding an "n" key and a "v" value. Values go through
 * DataConverter's untyped readValue and writeValue, and reading fills a new HashMap.
 */
package eu.pelravex.vas.model.convert;

import eu.pelravex.vas.model.ModelException;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import javax.xml.stream.XMLStreamException;

import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.NodeException;
import org.simpleframework.xml.stream.OutputNode;
import org.xmlpull.v1.XmlPullParserException;
import lombok.SneakyThrows;

class MapConverter extends CollectionConverter {
    @Override
    protected Iterable toIterable(Object value) {
        // The value is cast to a string-keyed map, and its entries are supplied through the
        // overridable entries method.
        return entries((Map<String, Object>) value);
    }

    /**
     * Returns the entries of the given map as the {@link Iterable} to write.
     * Subclasses may override this method to return a different iterable.
     *
     * @return iterable over the entries to write
     */
    protected Iterable<Map.Entry<String, Object>> entries(Map<String, Object> value) {
        // Output order follows the map's own iteration order, which is unspecified for a HashMap.
        return value.entrySet();
    }

    @Override
    protected String getItemTag() {
        return "e";
    }

    @Override
    protected void writeItem(Object value, OutputNode node) throws ModelException, IOException,
            IllegalAccessException, InstantiationException, InvocationTargetException, XMLStreamException,
            NodeException, XmlPullParserException {

        writeEntry((Map.Entry<String, Object>) value, node);
    }

    /**
     * Template method. Write a node for item using simple key-value structure:
     *
     * <pre>
     * {@code
     * <e>
     *    <n>name</n>
     *    <v>value</v>
     * </e>
     * }
     * </pre>
     */
    @SneakyThrows
    protected void writeEntry(Map.Entry<String, Object> entry, OutputNode node) throws ModelException, IOException,
            IllegalAccessException, InstantiationException, InvocationTargetException, XMLStreamException,
            NodeException, XmlPullParserException {

        // The node passed in is the parent; each call adds its own "e" child under it.
        OutputNode entryNode = node.getChild("e");
        entryNode.getChild("n").setValue(entry.getKey());
        // A null value becomes a "v" node with empty text.
        writeValue(entryNode.getChild("v"), entry.getValue());
    }

    @Override
    protected void readItem(InputNode node, Object instance) throws ModelException, IOException,
            IllegalAccessException, InstantiationException, InvocationTargetException, XMLStreamException,
            XmlPullParserException {

        Map<String, Object> map = (Map<String, Object>) instance;
        readEntry(node, map);
    }

    @SneakyThrows
    protected void readEntry(InputNode node, Map<String, Object> value) throws ModelException, IOException,
            IllegalAccessException, InstantiationException, InvocationTargetException, XMLStreamException,
            XmlPullParserException {
        InputNode nameNode = node.getNext("n");
        // An entry without an "n" node is skipped, and its value is not read.
        if (nameNode != null) {
            // A repeated key replaces the earlier value, so the last entry wins.
            value.put(nameNode.getValue(), readValue(node.getNext("v")));
        }
    }

    @Override
    protected String getContainerTag() {
        return "dic";
    }

    @Override
    protected Object createInstance() {
        return newMap();
    }

    /**
     * @return new {@link Map} instance.
     */
    protected Map<String, Object> newMap() {
        // HashMap keeps no insertion order, so entry order is lost when reading.
        return new HashMap<String, Object>();
    }
}
