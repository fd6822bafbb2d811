/*
 * Builds Simple XML serializers and reads or writes loosely typed values through a shared set of
 * registered converters. The static maps hold converter factories keyed by target class and by
 * element name ("dic", "ls", "ds"). converterCache keeps one converter per factory. readValue
 * picks a converter by the name of the child element, and writeValue picks one by the runtime
 * class of the value. Each serializer gets a strategy chain: a lazy registry first, then a visitor
 * that strips the "class" attribute, then the base strategy. It also gets the XmlDataType matcher
 * and zero indentation.
 */
package eu.pelravex.vas.model.convert;

import android.util.Log;

import eu.pelravex.android.utils.ObjectUtils;
import eu.pelravex.vas.model.ModelException;
import eu.pelravex.vas.model.XmlDataType;
import eu.pelravex.vas.model.objects.DataObject;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.xml.stream.XMLStreamException;

import lombok.SneakyThrows;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.convert.ConvertException;
import org.simpleframework.xml.convert.Converter;
import org.simpleframework.xml.convert.Registry;
import org.simpleframework.xml.convert.RegistryStrategy;
import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.strategy.Strategy;
import org.simpleframework.xml.strategy.TreeStrategy;
import org.simpleframework.xml.strategy.Type;
import org.simpleframework.xml.strategy.Visitor;
import org.simpleframework.xml.strategy.VisitorStrategy;
import org.simpleframework.xml.stream.Format;
import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.NodeException;
import org.simpleframework.xml.stream.NodeMap;
import org.simpleframework.xml.stream.OutputNode;
import org.simpleframework.xml.transform.Matcher;
import org.simpleframework.xml.transform.Transform;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Holds only static state and helpers; the converter maps are filled once in the static
 * initializer and are shared by every serializer built here.
 */
public class XmlUtils {

    /**
     * Shared by XmlDataTypeMatcher, which hands it out for XmlDataType classes.
     */
    static final Transform<XmlDataType> XML_DATA_TYPE_TRANSFORM = new XmlDataTypeTransform();
    private static final Visitor CLASS_VISITOR = new ClassAttributeVisitor();
    /**
     * Lookup table for writing and for registry binding; iteration order of the HashMap decides
     * which entry wins when a class matches more than one key.
     */
    private static final Map<Class<?>, ConverterFactory> converterByClass = new HashMap<>(4);
    /**
     * Lookup table for reading: keys are child element names met in readValue.
     */
    private static final Map<String, ConverterFactory> converterByName = new HashMap<>(4);
    /**
     * One converter instance per factory, created on first use and reused afterwards by
     * instantiate.
     */
    private static final Map<ConverterFactory, Converter> converterCache = new HashMap<>(4);

    static {
        // Object is registered by class only, with no element name, so readValue can never select
        // ObjectConverter.
        converterByClass.put(Object.class, new ConverterClassFactory(ObjectConverter.class));
        register(Map.class, "dic", new ConverterClassFactory(MapConverter.class));
        register(Collection.class, "ls", new ConverterClassFactory(ListConverter.class));
        register(DataObject.class, "ds", new ConverterClassFactory(DataObjectConverter.class));
    }


    /**
     * The String check matters because only text values are parsed; any other value is returned
     * unchanged.
     */
    public static <T> T fromValue(Object value, Class<T> clazz) {
        if (value instanceof String) {
            // When clazz maps to an XmlDataType, the text is converted with it; otherwise the raw
            // string is returned cast to T.
            XmlDataType xmlDataType = XmlDataType.getTypeOfClass(clazz);
            if (xmlDataType != null) {
                value = xmlDataType.getValue((String) value);
            }
            return ObjectUtils.uncheckedCast(value);
        }
        return ObjectUtils.uncheckedCast(value);
    }

    /**
     * Returns null on any read failure, and logs the failure, so callers must check for null
     * instead of catching exceptions.
     */
    public static <T> T deserialize(String xml, Class<T> clazz) {
        Serializer serializer = createDefaultSerializer();
        T result;
        try {
            result = serializer.read(clazz, xml);
        } catch (Exception e) {
            Log.e("XmlUtils", "deserialize ", e);
            result = null;
        }
        return result;
    }

    /**
     * SneakyThrows lets checked exceptions from the library calls pass out without wrapping.
     */
    @SneakyThrows
    public static Object readValue(InputNode node, XmlDataType xmlDataType)
            throws ModelException, IOException, IllegalAccessException, InstantiationException, InvocationTargetException,
            XMLStreamException, XmlPullParserException {
        // A node with text uses that text, parsed through xmlDataType if one is given. A node with
        // null or blank text is treated as a container: its next child's element name selects the
        // converter, so a child named "ls" is read by ListConverter. When no converter matches,
        // the original text is returned; it may be null or blank.
        String value = node.getValue();
        Object formatedValue = value;
        if (formatedValue == null || value.trim().length() == 0) {
            InputNode xmlNode = node.getNext();
            if (xmlNode != null) {
                String xmlNodeName = xmlNode.getName();
                ConverterFactory converterFactory = converterByName.get(xmlNodeName);
                if (converterFactory != null) {
                    formatedValue = instantiate(converterFactory).read(xmlNode);
                }
            }
        } else if (xmlDataType != null) {
            formatedValue = xmlDataType.getValue(value);
        }
        return formatedValue;
    }

    /**
     * Returns whatever the writer holds even after a failure, which can be an empty or partial
     * string; the error is only logged.
     */
    public static String serialize(Object object) {
        Serializer serializer = createDefaultSerializer();
        StringWriter writer = new StringWriter();

        try {
            serializer.write(object, writer);
        } catch (Exception e) {
            Log.e("XmlUtils", "serialize ", e);
        }
        return writer.toString();
    }

    public static Serializer getSerializer() {
        return createDefaultSerializer();
    }

    /**
     * Format(0) writes without indentation, so the output has no added whitespace between
     * elements.
     */
    public static Serializer createSerializer(Strategy strategy) {
        return new Persister(createStrategy(strategy), createMatcher(), new Format(0));
    }

    /**
     * Not synchronized itself; findConverter reaches it under its class lock, while readValue
     * calls it without that lock.
     */
    private static Converter instantiate(ConverterFactory factory) throws IllegalAccessException, InstantiationException {
        Converter converter = converterCache.get(factory);
        if (converter == null) {
            converter = factory.create();
            converterCache.put(factory, converter);
        }
        return converter;
    }

    /**
     * Checks the given node first, then steps with getNext from each node reached; returns null if
     * no node with that name is found.
     */
    @SneakyThrows
    static InputNode findNode(InputNode xmlNode, String name) throws IOException, XMLStreamException, XmlPullParserException {
        InputNode node = xmlNode;
        while (node != null && !node.getName().equals(name)) {
            node = node.getNext();
        }
        return node;
    }

    /**
     * A second registration with the same name or class replaces the earlier factory in that map.
     */
    static void register(Class<?> clazz, String converterName, ConverterFactory converterClass) {
        converterByName.put(converterName, converterClass);
        converterByClass.put(clazz, converterClass);
    }

    @SneakyThrows
    public static void writeValue(OutputNode xmlNode, XmlDataType xmlDataType, Object value)
            throws ModelException, IOException, IllegalAccessException, InstantiationException, InvocationTargetException,
            XMLStreamException, NodeException, XmlPullParserException {
        // Primitive data types are written as formatted text. For other types the converter is
        // chosen by the value's runtime class. A null value, or a class with no matching
        // converter, becomes an empty text value.
        if (xmlDataType.isPrimitive()) {
            xmlNode.setValue(xmlDataType.getValidFormat(value));
        } else {
            if (value != null) {
                Converter converter = ObjectUtils.uncheckedCast(findConverter(value.getClass()));
                if (converter != null) {
                    converter.write(xmlNode, value);
                    return;
                }
            }
            xmlNode.setValue("");
        }
    }

    /**
     * Walks all registered classes except Object and returns the cached converter of the first key
     * the class is assignable to. For example, an ArrayList matches the Collection entry and gets
     * the ListConverter. It returns null when nothing matches.
     */
    private static synchronized Converter findConverter(Class clazz) throws IllegalAccessException, InstantiationException {
        Converter converter = null;
        Set<Map.Entry<Class<?>, ConverterFactory>> entrys = converterByClass.entrySet();
        for (Map.Entry<Class<?>, ConverterFactory> entry : entrys) {
            if (entry.getKey() != Object.class) {
                if (entry.getKey().isAssignableFrom(clazz)) {
                    converter = instantiate(entry.getValue());
                    break;
                }

            }

        }
        return converter;
    }

    /**
     * Every registered class, Object included, is bound to a fresh converter rather than the
     * cached one. If creating a converter throws, the remaining entries are left unbound, and the
     * lazy lookup covers them later.
     */
    private static Strategy createStrategy(Strategy baseStrategy) {
        Registry registry = new LazyRegistry();

        try {
            Set<Map.Entry<Class<?>, ConverterFactory>> entrys = converterByClass.entrySet();
            for (Map.Entry<Class<?>, ConverterFactory> entry : entrys) {
                registry.bind(entry.getKey(), entry.getValue().create());
            }
        } catch (Exception e) {
            Log.e("XmlUtils", "createSerializer ", e);
        }
        // Lookups go to the registry first; classes without a converter fall through to the
        // visitor and then the base strategy.
        return new RegistryStrategy(registry, new VisitorStrategy(CLASS_VISITOR, baseStrategy));
    }

    private static Serializer createDefaultSerializer() {
        return createSerializer(new TreeStrategy());
    }

    private static Matcher createMatcher() {
        return new XmlDataTypeMatcher();
    }

    /**
     * Indirection so a converter can be created on demand and used as a cache key.
     */
    static interface ConverterFactory {
        Converter create() throws IllegalAccessException, InstantiationException;
    }

    static class ConverterClassFactory implements ConverterFactory {

        private Class<? extends Converter> converterClass;

        ConverterClassFactory(Class<? extends Converter> converterClass) {
            this.converterClass = converterClass;
        }

        @Override
        public Converter create() throws IllegalAccessException, InstantiationException {
            // Requires the converter class to have an accessible no-argument constructor;
            // otherwise the reflective exceptions propagate.
            return converterClass.newInstance();
        }
    }

    private static class XmlDataTypeTransform implements Transform {
        public XmlDataType parse(String text) {
            // Upper-cases with Locale.ROOT so the result does not depend on the device locale; for
            // example "abc" becomes "ABC" before valueOf. Text that names no constant makes
            // valueOf throw IllegalArgumentException.
            return XmlDataType.valueOf(text.toUpperCase(Locale.ROOT));
        }

        public String format(XmlDataType type) {
            return type.name().toLowerCase(Locale.ROOT);
        }

        @Override
        public Object read(String value) {
            return parse(value);
        }

        @Override
        public String write(Object value) {
            return format((XmlDataType) value);
        }


    }

    /**
     * Keeps the "class" attribute out of the written XML.
     */
    public static class ClassAttributeVisitor implements Visitor {

        public ClassAttributeVisitor() {

        }

        public void read(Type field, NodeMap<InputNode> node) {

        }

        public synchronized void write(Type type, NodeMap<OutputNode> map) {
            // Applied on every write, so serialized XML carries no type hint in a "class"
            // attribute.
            map.remove("class");
        }
    }

    /**
     * Registry that binds a matching registered converter on first lookup of a class.
     */
    private static class LazyRegistry extends Registry {
        @SneakyThrows
        private Converter createConverter(Class clazz) throws IllegalAccessException, InstantiationException {
            // A class with no direct binding gets the converter of the first registered supertype
            // that matches. It is bound under the exact class, so later lookups hit super.lookup
            // directly.
            Converter converter = findConverter(clazz);
            if (converter != null) {
                this.bind(clazz, converter);
            }
            return converter;
        }

        @Override
        @SneakyThrows
        public Converter lookup(Class clazz) throws IllegalAccessException, InstantiationException, NoSuchMethodException,
                InvocationTargetException, ConvertException {
            // Null from the base registry means no direct binding exists yet.
            Converter converter = super.lookup(clazz);
            if (converter == null) {
                converter = createConverter(clazz);
            }
            return converter;
        }
    }
}
