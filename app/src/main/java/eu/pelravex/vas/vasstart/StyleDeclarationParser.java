/*
 * Turns an XML stream into a StyleDeclaration using the serializer from XmlUtils. It serves as the
 * ContentReader given to FileContentLoader for the bundled default style and to
 * StaticContentFormBinder for downloaded styles. read only forwards to readStyle, which callers
 * that need the typed result can call directly.
 */
package eu.pelravex.vas.vasstart;

import eu.pelravex.vas.model.ModelException;
import eu.pelravex.vas.model.convert.XmlUtils;
import eu.pelravex.vas.staticcontent.download.ContentReader;
import eu.pelravex.vas.style.model.StyleDeclaration;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.text.ParseException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.stream.XMLStreamException;

import org.simpleframework.xml.convert.ConvertException;
import org.simpleframework.xml.core.PersistenceException;
import org.simpleframework.xml.stream.NodeException;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlPullParserException;

public class StyleDeclarationParser implements ContentReader {

	/**
	 * This method may not throw any checked exception that ContentReader.read does not declare.
	 * readStyle declares the same list, so it can be called here without wrapping.
	 */
	@Override
	public Object read(InputStream data) throws ModelException, IOException, ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException, ParseException, ParserConfigurationException, XMLStreamException, ConvertException, PersistenceException, NodeException, SAXException, XmlPullParserException, Exception {
		return readStyle(data);
	}

	/**
	 * Any parse or I/O failure propagates as an exception. Because Exception is in the declared
	 * list, callers must handle checked exceptions in general.
	 */
	public StyleDeclaration readStyle(InputStream data) throws ModelException, IOException, ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException, ParseException, ParserConfigurationException, XMLStreamException, ConvertException, PersistenceException, NodeException, SAXException, XmlPullParserException, Exception {
		return XmlUtils.getSerializer().read(StyleDeclaration.class, data);
	}
	
}
