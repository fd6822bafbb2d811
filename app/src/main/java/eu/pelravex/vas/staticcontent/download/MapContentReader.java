/*
 * Parses XML from a stream into a java.util.Map using the shared serializer from XmlUtils. The raw
 * ContentReader read method returns the map as Object, and readMap returns the same map typed as
 * Map<K, V>.
 */
package eu.pelravex.vas.staticcontent.download;

import eu.pelravex.android.utils.ObjectUtils;
import eu.pelravex.vas.model.ModelException;
import eu.pelravex.vas.model.convert.XmlUtils;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.text.ParseException;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.stream.XMLStreamException;

import org.simpleframework.xml.convert.ConvertException;
import org.simpleframework.xml.core.PersistenceException;
import org.simpleframework.xml.stream.NodeException;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlPullParserException;

//TODO: refaktoryzacja, to jest swego rodzaju konwerter
public class MapContentReader<K, V> implements ContentReader {

    @Override
    public Object read(InputStream input) throws ModelException, IOException,
            ClassNotFoundException, IllegalAccessException,
            InstantiationException, NoSuchMethodException,
            InvocationTargetException, ParseException,
            ParserConfigurationException, XMLStreamException, ConvertException, PersistenceException, NodeException, SAXException, XmlPullParserException, Exception {
        // Delegates to readMap; it returns Object because the class implements the raw
        // ContentReader type.
        return readMap(input);
    }

    public Map<K, V> readMap(InputStream input) throws ModelException, IOException, ClassNotFoundException,
            IllegalAccessException, InstantiationException,
            NoSuchMethodException, InvocationTargetException, ParseException,
            ParserConfigurationException, XMLStreamException, ConvertException, PersistenceException, NodeException, SAXException, XmlPullParserException, Exception {
        // The serializer is asked only for Map.class, so keys and values have whatever types the
        // XML yields. The cast to Map<K, V> is unchecked because of erasure, so a type mismatch
        // surfaces only where a caller reads the entries.
        return (Map<K, V>) ObjectUtils.uncheckedCast(XmlUtils.getSerializer().read(Map.class, input));
    }
}
