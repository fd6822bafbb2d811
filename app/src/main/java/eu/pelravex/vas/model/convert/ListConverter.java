package eu.pelravex.vas.model.convert;

import eu.pelravex.vas.model.ModelException;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;

import javax.xml.stream.XMLStreamException;

import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.NodeException;
import org.simpleframework.xml.stream.OutputNode;
import org.xmlpull.v1.XmlPullParserException;
import lombok.SneakyThrows;

/**
 * A collection is written as an "ls" container with one "li" per item. It is read back into a new
 * ArrayList unless newCollection is overridden.
 */
class ListConverter extends CollectionConverter {
    @Override
    protected Iterable toIterable(Object value) {
        // A value that is not a Collection fails here with ClassCastException.
        return iterate((Collection<Object>) value);
    }

    /**
     * Returns the given collection as the {@link Iterable} to write.
     * Subclasses may override this method to return a different iterable.
     *
     * @return iterable over the items to write
     */
    protected Iterable<Object> iterate(Collection<Object> value) {
        return value;
    }

    @Override
    protected String getItemTag() {
        return "li";
    }

    @Override
    @SneakyThrows
    protected void writeItem(Object value, OutputNode node) throws ModelException, IOException,
            IllegalAccessException, InstantiationException, InvocationTargetException, XMLStreamException,
            NodeException, XmlPullParserException {

        // A null item is written as empty text, and an item with no XmlDataType as its toString
        // text (see DataConverter.writeValue).
        writeValue(node.getChild("li"), value);
    }

    @Override
    protected void readItem(InputNode node, Object instance) throws ModelException, IOException,
            IllegalAccessException, InstantiationException, InvocationTargetException, XMLStreamException,
            XmlPullParserException {
        Collection<Object> value = (Collection<Object>) instance;
        addItem(node, value);
    }

    /**
     * Template method. Adds item to collection from a given node
     */
    protected void addItem(InputNode node, Collection<Object> value) throws ModelException, IOException,
            IllegalAccessException, InstantiationException, InvocationTargetException, XMLStreamException,
            XmlPullParserException {
        // No type is declared for the item, so XmlUtils.readValue decides what object the node
        // becomes.
        value.add(readValue(node));
    }

    @Override
    protected String getContainerTag() {
        return "ls";
    }

    @Override
    protected Object createInstance() {
        // A new collection on every read, so read results never share an instance.
        return newCollection();
    }

    /**
     * Creates new List instance by default. Subclasses may create sets or
     * other collections here.
     *
     * @return new concrete {@link Collection} implementation.
     */
    protected Collection<Object> newCollection() {
        return new ArrayList<Object>();
    }
}
