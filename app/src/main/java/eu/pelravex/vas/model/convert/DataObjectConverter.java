/*
 * Simple XML Converter for DataObject values that delegates to a DataSourceReader and a
 * DataSourceWriter built over the same definitions manager. The no-argument constructor takes that
 * manager from the VasContext singleton, so the context must be ready before the converter is
 * created. Reading hands the node to the reader unchanged, while writing places the output under a
 * new "ds" child.
 */
package eu.pelravex.vas.model.convert;

import eu.pelravex.vas.model.ModelException;
import eu.pelravex.vas.model.objects.DataObject;
import eu.pelravex.vas.system.DataSourceDefinitionsManager;
import eu.pelravex.vas.system.VasContext;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

import javax.xml.stream.XMLStreamException;

import org.simpleframework.xml.convert.Converter;
import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.NodeException;
import org.simpleframework.xml.stream.OutputNode;
import org.xmlpull.v1.XmlPullParserException;
import lombok.SneakyThrows;

class DataObjectConverter implements Converter {
	private DataSourceReader tableConverter;
	private DataSourceWriter dsConverter;

	DataObjectConverter() {
		this(VasContext.getInstance().getDefinitions());
	}

	DataObjectConverter(DataSourceDefinitionsManager manager) {
		tableConverter = new DataSourceReader(manager);
		dsConverter = new DataSourceWriter(manager);
	}

	public DataObject readDataObject(InputNode node)
			throws ModelException, IOException, IllegalAccessException,
				InstantiationException, InvocationTargetException,
				XMLStreamException, XmlPullParserException {
		return tableConverter.read(node);
	}

	@SneakyThrows
	public void writeDataObject(OutputNode node, DataObject item)
			throws ModelException, IOException, IllegalAccessException, InstantiationException,
				InvocationTargetException, XMLStreamException, NodeException, XmlPullParserException {
		// Writes into a newly created ds child element rather than into node itself.
		dsConverter.write(item, node.getChild("ds"));
	}

	@Override
	public Object read(InputNode node)
			throws ModelException, IOException, IllegalAccessException,
				InstantiationException, InvocationTargetException,
				XMLStreamException, XmlPullParserException {
		return readDataObject(node);
	}

	@Override
	public void write(OutputNode node, Object item)
			throws ModelException, IOException, IllegalAccessException, InstantiationException,
				InvocationTargetException, XMLStreamException, NodeException, XmlPullParserException {
		// The cast throws ClassCastException for any value that is not a DataObject.
		writeDataObject(node, (DataObject) item);
	}
}
