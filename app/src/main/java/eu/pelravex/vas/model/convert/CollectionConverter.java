/*
 * Base class for converters that write a collection-like value as one container element holding
 * repeated item elements, and read it back. Subclasses supply the two tags, an empty instance, a
 * way to iterate the value, and per-item read and write steps. read and write run the loop around
 * those hooks.
 */
package eu.pelravex.vas.model.convert;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

import javax.xml.stream.XMLStreamException;

import eu.pelravex.vas.model.ModelException;

import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.NodeException;
import org.simpleframework.xml.stream.OutputNode;
import org.xmlpull.v1.XmlPullParserException;
import lombok.SneakyThrows;

public abstract class CollectionConverter<T, E> extends DataConverter<T> {

	protected abstract Iterable<E> toIterable(T value);

	protected abstract String getItemTag();

	protected abstract void writeItem(E item, OutputNode node)
		throws ModelException, IOException, IllegalAccessException,
			InstantiationException, InvocationTargetException, XMLStreamException,
			NodeException, XmlPullParserException;

	protected abstract void readItem(InputNode node, T value)
		throws ModelException, IOException, IllegalAccessException, InstantiationException,
				InvocationTargetException, XMLStreamException, XmlPullParserException;

	protected abstract String getContainerTag();

	protected abstract T createInstance();

	@Override
	@SneakyThrows
	public T read(InputNode node)
		throws ModelException, IOException, IllegalAccessException,
				InstantiationException, InvocationTargetException,
				XMLStreamException, XmlPullParserException {
		T result = createInstance();
		// findNode locates the container under node. Each item-tagged child returned by getNext is
		// then added to the same result in document order, and reading stops when getNext returns
		// null.
		InputNode containerNode = XmlUtils.findNode(node, getContainerTag());
		InputNode n;
		while ((n = containerNode.getNext(getItemTag())) != null) {
			readItem(n, result);
		}

		return result;
	}

	@Override
	@SneakyThrows
	public void write(OutputNode node, T value)
		throws ModelException, IOException, IllegalAccessException,
				InstantiationException, InvocationTargetException,
				XMLStreamException, NodeException, XmlPullParserException {
		// The container element is always written, even when toIterable yields nothing.
		OutputNode container = node.getChild(getContainerTag());

		// Items are written under the container node, not node, so they nest inside the container
		// tag.
		for (E item : toIterable(value)) {
			writeItem(item, container);
		}
	}
}
