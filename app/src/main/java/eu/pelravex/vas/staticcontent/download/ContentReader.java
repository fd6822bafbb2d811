/*
 * Contract for turning an input stream into a value of type T. FileContentLoader calls it from
 * computeWhole and treats any exception thrown as a null result.
 */
package eu.pelravex.vas.staticcontent.download;

import eu.pelravex.vas.model.ModelException;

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

public interface ContentReader<T> {

    /**
     * Besides the listed checked exceptions, Exception itself is declared, so every caller has to
     * catch Exception; FileContentLoader's computeWhole does.
     */
    public abstract T read(InputStream input) throws ModelException, IOException, ClassNotFoundException,
            IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException,
            ParseException, ParserConfigurationException, XMLStreamException, ConvertException, PersistenceException, NodeException, SAXException, XmlPullParserException, Exception;

}
